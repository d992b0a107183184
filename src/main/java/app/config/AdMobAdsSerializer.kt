/*
 * Hand-written kotlinx serializer that turns AdMobAds into a structure with one optional, nullable
 * element, "data", which is a list of nullable AdDatum. serialize writes that element only when it
 * is non-null or the format asks for defaults to be written. deserialize reads element indices
 * until the input is done, keeps the last value it saw, and builds AdMobAds from it. Both
 * directions take the list serializer from the value at AdMobAds.childSerializers[0], so that
 * entry must serialize List<AdDatum?>.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object AdMobAdsSerializer : GeneratedSerializer<AdMobAds> {
    /**
     * The one element sits at index 0, and the literal 0 in serialize, deserialize and
     * childSerializers must keep matching it; isOptional lets input without "data" decode without
     * error.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.web2native.core_resources.app_config.AdMobAds") {
            element<List<AdDatum?>?>("data", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: AdMobAds) {
        encoder.encodeStructure(descriptor) {
            // With default settings a null list is left out, so AdMobAds(data = null) is written
            // as an empty object; formats that encode defaults write an explicit null instead.
            if (shouldEncodeElementDefault(descriptor, 0) || value.data != null) {
                encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    serializer = AdMobAds.childSerializers[0].value as KSerializer<List<AdDatum?>>,
                    value = value.data
                )
            }
        }
    }

    override fun deserialize(decoder: Decoder): AdMobAds {
        return decoder.decodeStructure(descriptor) {
            var data: List<AdDatum?>? = null

            // A missing "data" key leaves the local at null, so the result is the same as an
            // explicit null.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // Passing the current value as previousValue hands it to the deserializer when
                    // "data" appears more than once.
                    0 -> data = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = AdMobAds.childSerializers[0].value as KSerializer<List<AdDatum?>>,
                        previousValue = data
                    )

                    CompositeDecoder.DECODE_DONE -> break@loop

                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            AdMobAds(data = data)
        }
    }

    /**
     * The entry is wrapped in .nullable to match the nullable element type declared in the
     * descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf((AdMobAds.childSerializers[0].value as KSerializer<List<AdDatum?>>).nullable)
}
