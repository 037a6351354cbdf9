/*
 * When WorkManager runs it, this worker creates the new_content channel, posts a single
 * auto-cancelling notification on it, and reports success.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import revive.app.R

/**
 * Posts the notification telling the user that new motions have arrived.
 */
class NewContentWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating the channel on every run does no harm: Android keeps an existing channel with
        // the same id rather than adding another.
        manager.createNotificationChannel(
            NotificationChannel("new_content", applicationContext.getString(R.string.new_content_channel), NotificationManager.IMPORTANCE_DEFAULT)
        )
        val notification = NotificationCompat.Builder(applicationContext, "new_content")
            .setSmallIcon(R.drawable.ic_check_circle)
            .setContentTitle(applicationContext.getString(R.string.new_content_title))
            .setContentText(applicationContext.getString(R.string.new_content_text))
            .setAutoCancel(true)
            .build()
        // The fixed id 1 replaces any earlier notification from this worker instead of stacking a
        // second one.
        manager.notify(1, notification)
        return Result.success()
    }
}
