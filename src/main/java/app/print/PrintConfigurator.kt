package app.print

import android.content.Context
import android.print.PrintAttributes.MediaSize

/** The paper size a print starts with: the one chosen at the last print, else the config's [printSize]. */
class PrintConfigurator(val printSize: String?) {

    // Keeps the chosen size's id (a MediaSize constant's name, e.g. "ISO_A5") for the next print
    fun saveMediaSize(context: Context, size: MediaSize) {
        context.getSharedPreferences("print", Context.MODE_PRIVATE).edit().putString("mediaSize", size.id).apply()
    }

    // The saved size, else the one printSize names (e.g. "ISO_A4"), else ISO_A4
    fun loadMediaSize(context: Context): MediaSize {
        val saved = context.getSharedPreferences("print", Context.MODE_PRIVATE).getString("mediaSize", null)
        return mediaSize(saved) ?: mediaSize(printSize) ?: MediaSize.ISO_A4
    }

    // The MediaSize constant of that name
    private fun mediaSize(name: String?): MediaSize? =
        if (name == null) null else runCatching { MediaSize::class.java.getField(name).get(null) as? MediaSize }.getOrNull()
}
