/*
 * Rebuilds the app's dynamic launcher shortcuts from the config on API 25 and up. Each configured
 * entry becomes a shortcut with an icon decoded from an app asset and an intent that reopens
 * MainActivity with the entry's URL. When the config has no shortcut list, any existing dynamic
 * shortcuts are cleared.
 */
package app.webview2

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.os.Build
import app.network.WebPageState
import com.web2native.MainActivity
import java.io.IOException
import java.io.InputStream

class ShortcutUpdater(val state: WebPageState) {

    fun update() {
        val mainActivity = state.contextActivity
        // ShortcutManager only exists from API 25, so on older devices update does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutList = state.appConfig?.APP_SHORTCUTS?.data
            if (shortcutList != null) {
                val infoList = ArrayList<ShortcutInfo>()
                val shortcutManager = mainActivity.getSystemService(ShortcutManager::class.java)
                for (shortcut in state.appConfig?.APP_SHORTCUTS?.data!!) {
                    val iconPath = shortcut.fileName.toString()
                    val title = shortcut.label.toString()
                    val shortcutUrl = shortcut.url.toString()
                    // A missing asset throws IOException and undecodable data makes decodeStream
                    // return null; either way the entry is skipped, not the whole update.
                    val bitmap = try {
                        val ins: InputStream = mainActivity.assets.open(iconPath)
                        val bitmap = BitmapFactory.decodeStream(ins)
                        ins.close()
                        bitmap
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                        null
                    }
                    if (bitmap == null) {
                        continue
                    } else {
                        // The title serves as both the shortcut id and its labels.
                        val shortcutInfo = ShortcutInfo.Builder(mainActivity, title)
                            .setShortLabel(title)
                            .setLongLabel(title)
                            .setIcon(Icon.createWithBitmap(bitmap))
                            .setIntent(
                                Intent(mainActivity, MainActivity::class.java)
                                    .putExtra("openURL", shortcutUrl)
                                    .setAction(Intent.ACTION_VIEW)
                            )
                            .build()
                        infoList.add(shortcutInfo)
                    }
                }
                // setDynamicShortcuts replaces the whole dynamic set, so older shortcuts missing
                // from this list disappear; if every icon failed, the set ends up empty.
                shortcutManager?.setDynamicShortcuts(infoList)
            } else if (state.appConfig?.APP_SHORTCUTS?.data == null) {
                val shortcutManager = mainActivity.getSystemService(ShortcutManager::class.java)!!
                val shortcutInfoList = shortcutManager.dynamicShortcuts
                // Removal is only requested when at least one dynamic shortcut exists.
                if (!shortcutInfoList.isEmpty()) {
                    shortcutManager.removeAllDynamicShortcuts()
                }
            }
        }
    }
}
