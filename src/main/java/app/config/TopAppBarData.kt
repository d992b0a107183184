/*
 * Describes a top app bar as a regex string, a mapping list, header, logo and back-button settings
 * and a tab list. Every field is optional and null by default, and TopAppBarDataSerializer reads
 * and writes the class. The seen-mask constructor and the childSerializers array follow the same
 * six-field order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Example for the seen-mask constructor: seen = 0x12 keeps mapping and backBtn and sets the other
 * four fields to null. Since every default is null, a clear bit and an explicit null argument give
 * the same result.
 */
@Serializable(with = TopAppBarDataSerializer::class)
data class TopAppBarData(
    val regex: String? = null,
    val mapping: List<TopAppBarMapping?>? = null,
    val headerConfig: HeaderConfig? = null,
    val logoConfig: LogoConfig? = null,
    val backBtn: BackButton? = null,
    val tabs: List<Tab?>? = null
) {
    // Used when decoding: a clear bit in seen means that field was absent and stays null
    constructor(
        seen: Int,
        regex: String?,
        mapping: List<TopAppBarMapping?>?,
        headerConfig: HeaderConfig?,
        logoConfig: LogoConfig?,
        backBtn: BackButton?,
        tabs: List<Tab?>?,
    ) : this(
        if ((seen and 0x1) == 0) null else regex,
        if ((seen and 0x2) == 0) null else mapping,
        if ((seen and 0x4) == 0) null else headerConfig,
        if ((seen and 0x8) == 0) null else logoConfig,
        if ((seen and 0x10) == 0) null else backBtn,
        if ((seen and 0x20) == 0) null else tabs,
    )

    /**
     * Mixes serializer objects such as HeaderConfigSerializer with the serializer() lookup on
     * LogoConfig. Each entry is wrapped in nullable, and the two list serializers also accept null
     * elements. In PUBLICATION mode, all readers see the first value stored.
     */
    companion object {
        // Serializers of the fields, created on first use
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { String.serializer().nullable },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TopAppBarMappingSerializer.nullable) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { HeaderConfigSerializer.nullable },
            lazy(LazyThreadSafetyMode.PUBLICATION) { LogoConfig.serializer().nullable },
            lazy(LazyThreadSafetyMode.PUBLICATION) { BackButtonSerializer.nullable },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TabSerializer.nullable) },
        )
    }
}
