package app.network

import android.content.Intent
import com.web2native.MainActivity
import org.json.JSONObject

// Shares the payload's text and URL ({text, url}) through the share chooser
fun shareText(activity: MainActivity, payload: String) {
    val json = JSONObject(payload)
    val shared = listOf(json.optString("text"), json.optString("url")).filter { it.isNotEmpty() }.joinToString("\n")
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shared)
    activity.startActivity(Intent.createChooser(intent, null))
}
