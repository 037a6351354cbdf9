/*
 * Queues NewContentWorker to run once, a day after schedule is called.
 */
package notification

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Schedules the one-time "new content" notification for users who subscribed to it.
 */
class NewContentNotifier(val context: Context) {

    fun schedule() {
        val request = OneTimeWorkRequestBuilder<NewContentWorker>()
            .setInitialDelay(1, TimeUnit.DAYS)
            .build()
        // The unique name with REPLACE makes a repeat call cancel the pending request and restart
        // the one-day delay, so at most one is ever queued.
        WorkManager.getInstance(context)
            .enqueueUniqueWork("one_time_new_content", ExistingWorkPolicy.REPLACE, request)
    }
}
