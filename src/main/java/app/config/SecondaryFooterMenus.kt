/*
 * Holds an optional list of SubMenuItem entries that SecondaryFooterMenusSerializer reads and
 * writes, and keeps the list's element serializer lazily in the companion.
 */
package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlin.LazyThreadSafetyMode

@Serializable(with = SecondaryFooterMenusSerializer::class)
data class SecondaryFooterMenus(
    val menus: List<SubMenuItem>? = null
) {


    /**
     * The printed label is SecondaryFooterMenusItems, not the class name.
     */
    override fun toString(): String = buildString {
        append("SecondaryFooterMenusItems(")
        
        append("menus=")
        append(menus)
        
        append(")")
    }

    companion object {
        /**
         * With PUBLICATION, several threads may build the serializer at once, but all of them use
         * the first value stored.
         */
        @JvmField
        internal val childSerializers: Array<kotlin.Lazy<KSerializer<*>>> = arrayOf(lazy(
            LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SubMenuItem.serializer()) }
        )
      }
}
