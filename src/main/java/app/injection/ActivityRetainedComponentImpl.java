/*
 * Activity-retained component that gives out a new ActivityComponentBuilder per a() call and a
 * single memoized ActivityRetainedLifecycle from b().
 */
package app.injection;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends BaseComponent {
    public ActivityRetainedComponentImpl(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        BuilderProvider provider = new BuilderProvider<>();

        // DoubleCheck.provider memoizes, so BuilderProvider.get runs at most once and b() returns
        // the same lifecycle object for the life of this component.
        this.provider = DoubleCheck.provider(provider);
    }

    /**
     * Self-reference, handed to each builder made by a().
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent = this;
    public final SingletonComponent singletonComponent;
    public Provider provider;

    @Override
    public ActivityComponentBuilder a() {
        ActivityComponentBuilder activityComponentBuilder = new ActivityComponentBuilder(this.singletonComponent, this.activityRetainedComponent);
        return activityComponentBuilder;
    }

    @Override
    public ActivityRetainedLifecycle b() {
        return (ActivityRetainedLifecycle) this.provider.get();
    }

    public static final class BuilderProvider<T> implements Provider<T> {

        @Override
        public T get() {
            // A new managers.c_2.d_2 on each call; b() casts it to ActivityRetainedLifecycle, so a
            // type that is not one would throw ClassCastException there.
            return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
        }
    }

}
