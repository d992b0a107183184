package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = AppShortcutsDataSerializer::class)
data class AppShortcutsData(
    val data: List<Shortcuts>? = null,
) {
    companion object {
        // Serializer of the list field, created on first use
        private val listSerializer: Lazy<KSerializer<List<Shortcuts>>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Shortcuts.serializer()) }

        fun childSerializers(): Array<KSerializer<*>> = arrayOf(listSerializer.value)
    }
}
