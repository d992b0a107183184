@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlin.LazyThreadSafetyMode.PUBLICATION

internal data class MultiPurposeModalMapping(
  val mapping: List<MultiPurposeMapping>? = null,
  val regex: String? = null
) {
  public companion object {
    val serializers: Array<Lazy<KSerializer<Any?>>?> = arrayOf(lazy(PUBLICATION) {
        ArrayListSerializer(MultiPurposeMapping.serializer()) as KSerializer<Any?> }, null)
  }
}
