package app.webview2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.web2native.MainActivity

// Schedules the app's notification time: an alarm that opens MainActivity
class NotificationHelper(private val context: Context) {
    // Sets an alarm at [time] (epoch millis, as the notificationTime extra carries it)
    fun scheduleAt(time: String) {
        val intent = Intent(context, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        context.getSystemService(AlarmManager::class.java)?.set(AlarmManager.RTC_WAKEUP, time.toLong(), pendingIntent)
    }
}
