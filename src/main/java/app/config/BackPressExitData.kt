package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = BackPressExitDataSerializer::class)
data class BackPressExitData(
    val exitType: String? = "IMMEDIATE",
    val exitMessage: String? = "Press back again to exit ",
    val exitPages: List<String>? = null,
) {
    companion object {
        // Serializers of the fields, created on first use (the serializer reads the list one, index 2)
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { String.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { String.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
        )
    }
}
