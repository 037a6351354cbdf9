/*
 * Wires dependency injection into the app's activities. The activity component is built lazily on
 * first use from the application's singleton component. That one instance then serves
 * generatedComponent, member injection and the view-model factory. onCreate injects the concrete
 * activity before calling super, so its injected members are set before the framework restores
 * state.
 */
package base

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.injection.ActivityComponent
import app.injection.ActivityInjector
import app.injection.ActivityRetainedComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import revive.app.BreakdownActivity
import revive.app.MainActivity
import revive.app.ReviveApp
import revive.app.feature.deeplink.presentation.DeeplinkActivity

/**
 * Base of the app's activities: builds the activity component from the Application's singleton
 * component, injects the activity before it is created and gives view models the Hilt factory.
 */
abstract class BaseActivity : ComponentActivity(), GeneratedComponentManager<ActivityComponent> {

    /**
     * The application must be a ReviveApp, otherwise this cast throws on first access; the
     * component then lives as long as the activity object.
     */
    private val activityComponent: ActivityComponent by lazy {
        val builder = ActivityRetainedComponentImpl((application as ReviveApp).component).a()
        builder.activity = this
        ActivityInjector(builder.singletonComponent, builder.activityRetainedComponent)
    }

    override fun generatedComponent(): ActivityComponent = activityComponent

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = activityComponent.a().a(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only these three activity types receive member injection; any other subclass passes
        // through with none.
        when (this) {
            is MainActivity -> activityComponent.injectMainActivity(this)
            is DeeplinkActivity -> activityComponent.injectDeeplinkActivity(this)
            is BreakdownActivity -> activityComponent.injectBreakdownActivity(this)
        }
        super.onCreate(savedInstanceState)
    }
}
