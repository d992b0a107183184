/*
 * Holds an optional list of modal mapping entries and an optional regex string, both defaulting to
 * null.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlin.LazyThreadSafetyMode.PUBLICATION

@Serializable
data class MultiPurposeModalMapping(
  val mapping: List<MultiPurposeModalMappingData>? = null,
  val regex: String? = null
) {
  public companion object {
    /**
     * The first slot lazily builds a list serializer for MultiPurposeModalMappingData, cast to
     * KSerializer<Any?>, and the second is null; PUBLICATION allows concurrent initializers while
     * keeping only the first result.
     */
    val serializers: Array<Lazy<KSerializer<Any?>>?> = arrayOf(lazy(PUBLICATION) {
        ArrayListSerializer(MultiPurposeModalMappingData.serializer()) as KSerializer<Any?> }, null)
  }
}
