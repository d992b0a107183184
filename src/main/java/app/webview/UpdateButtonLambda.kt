package app.webview

import app.config.OverTheAirUpdateData
import android.graphics.Color
import O.k1_2

class UpdateButtonLambda(
    val caseNumber: Int,
    val updateInfo: OverTheAirUpdateData,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as R.G_2
        val changed = changedArg as Int
        when (caseNumber) {
            0 -> {
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    k1_2.b(updateInfo.updateButtonText ?: "Update now", null, 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.R()
                }
            }
            else -> {
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    k1_2.b(updateInfo.laterButtonText ?: "Later", null, p0.z_2.b(Color.parseColor("#A2A2A2")), 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.R()
                }
            }
        }
    }
}
