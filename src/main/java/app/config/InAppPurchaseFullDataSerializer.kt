/*
 * Hand-written serializer for InAppPurchaseFullData, a wrapper around one optional nested
 * InAppPurchaseData stored under the key data. Encoding hands the nested object to
 * InAppPurchaseData.serializer(). Decoding loops over element indices until DECODE_DONE and passes
 * the result to the constructor.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object InAppPurchaseFullDataSerializer : KSerializer<InAppPurchaseFullData>{
    override val descriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.InAppPurchaseFullData") {
        element<InAppPurchaseData?>("data", isOptional = true)
    }
    override fun serialize(
        encoder: Encoder,
        value: InAppPurchaseFullData
    ) = encoder.encodeStructure(descriptor){
        // The data key is written only when it is non-null or when the format requests defaults,
        // so under the default setting a wrapper holding null encodes as an empty structure.
        if(shouldEncodeElementDefault(descriptor, 0) || value.data != null) encodeNullableSerializableElement(descriptor, 0,
            InAppPurchaseData.serializer(), value.data)
    }

    override fun deserialize(decoder: Decoder): InAppPurchaseFullData  {
        return decoder.decodeStructure(descriptor) {
            var data: InAppPurchaseData? = null
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // If the nested object is missing from the input, data stays null, and an
                    // index other than 0 throws UnknownFieldException.
                    0 -> data = decodeNullableSerializableElement(descriptor, 0, InAppPurchaseData.serializer(), data)
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            InAppPurchaseFullData(data)
        }

    }

}
