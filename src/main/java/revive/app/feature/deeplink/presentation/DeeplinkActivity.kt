/*
 * Passes an incoming link's data Uri to DeeplinkManager and, if it reports the link handled,
 * launches MainActivity with FLAG_ACTIVITY_NEW_TASK. In every case this activity then finishes and
 * removes its own task.
 */
package revive.app.feature.deeplink.presentation

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import deeplink.DeeplinkManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import revive.app.MainActivity
import timber.log.Timber

class DeeplinkActivity : BaseActivity() {

    @Inject
    lateinit var deeplinkManager: DeeplinkManager

    private fun handleIntent(intent: Intent?) {
        lifecycleScope.launch {
            Timber.d("handling deeplink")
            val handled = deeplinkManager.handle(intent?.data)
            Timber.d("handled: $handled")
            if (handled) {
                val mainIntent = Intent(this@DeeplinkActivity, MainActivity::class.java)
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(mainIntent)
            }
            finishAndRemoveTask()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)

    }

    /**
     * Runs when an existing instance is reused, so a later link is handled the same way as the
     * first one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
