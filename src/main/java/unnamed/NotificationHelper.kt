/*
 * Posts a notification that opens MainActivity when tapped. On Android O and later it first
 * creates the requested channel if the device lacks it. It then builds the notification with
 * NotificationCompat and posts it under an id taken from the clock.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.norlarix.sportlivemy.MainActivity
import com.norlarix.sportlivemy.R

object NotificationHelper {

    fun createNotification(context: Context, title: String?, message: String?, channelId: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create the channel the payload names when this device doesn't have it yet
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            // The channel id also serves as the channel's visible name. Later calls find the
            // channel and skip this step.
            manager.createNotificationChannel(
                NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }

        // Tapping the notification opens the app
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with the same intent gives every notification matching PendingIntents.
        // Android 12 and later require an explicit mutability flag such as FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        // The current millis, truncated to Int, serve as the id, so successive notifications do
        // not replace each other. Two posts within one millisecond share an id, and the second
        // replaces the first.
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }
}
