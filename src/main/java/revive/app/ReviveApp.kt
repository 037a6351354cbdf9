/*
 * On create it publishes the static instance, plants the Timber debug tree and builds the
 * singleton component; WorkManager gets a default configuration.
 */
package revive.app

import android.app.Application
import androidx.work.Configuration
import app.injection.SingletonComponent
import timber.log.Timber

/**
 * The Application: builds the singleton component the activities are injected from.
 */
class ReviveApp : Application(), Configuration.Provider {

    lateinit var component: SingletonComponent
        private set

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // Set before the component is built, so code reached during that build can read instance.
        instance = this
        Timber.plant(Timber.DebugTree())
        component = SingletonComponent(this)
    }

    companion object {
        lateinit var instance: ReviveApp
            private set
    }
}
