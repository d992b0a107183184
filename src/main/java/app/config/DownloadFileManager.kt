/*
 * Wraps an optional data payload, null by default, encoded through DownloadFileManagerSerializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = DownloadFileManagerSerializer::class)
data class DownloadFileManager(
    val data: DownloadFileManagerData? = null,
) {
    companion object
}
