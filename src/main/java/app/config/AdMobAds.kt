package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

@Serializable(with = AdMobAdsSerializer::class)
data class AdMobAds(
    val data : List<AdDatum?>? = null,
) {
    // Used when decoding: a clear bit in seen means the field was absent and stays null
    constructor(seen: Int, data: List<AdDatum?>?) : this(
        if ((seen and 0x1) == 0) null else data
    )

    companion object {
        // Serializer of the list field, created on first use
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(AdDatum.serializer().nullable) }
        )
    }
}
