/*
 * Declares what the activity component must provide: injection methods for MainActivity and
 * DeeplinkActivity, plus the two methods the Hilt view-model entry point requires. Each of those
 * two is answered from an abstract method left to the implementation.
 */
package app.injection;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import java.util.Map;
import revive.app.MainActivity;
import revive.app.feature.deeplink.presentation.DeeplinkActivity;

/**
 * Activity-level component: member injection of the app's activities and the view-model entry points
 * hilt-android reads (keys from c(), view-model components from f()).
 */
public abstract class ActivityComponent extends BaseActivityComponent
        implements BreakdownActivityInjector, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {

    public abstract void injectMainActivity(MainActivity activity);

    public abstract void injectDeeplinkActivity(DeeplinkActivity activity);

    public abstract ViewModelComponentImpl f();

    public abstract wg.y_2 c();

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return gl.a_2.b_2.keys(c());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // This works because ViewModelComponentImpl is a ViewModelComponentBuilder; each call
        // returns whatever f() hands back.
        return f();
    }
}
