package app.config

import kotlinx.serialization.Serializable

@Serializable(with = UrlRedirectingSerializer::class)
data class UrlRedirecting(
    val mainUrl: String? = null,
    val redirectUrl: String? = null,
) {
    // Used by the serializer; a clear bit in bitMask means the field was absent and takes its default.
    constructor(mainUrl: String?, redirectUrl: String?, bitMask: Int) : this(
        if ((bitMask and 0x1) == 0) null else mainUrl,
        if ((bitMask and 0x2) == 0) null else redirectUrl,
    )
}
