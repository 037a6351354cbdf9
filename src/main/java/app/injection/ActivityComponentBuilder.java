/*
 * Pairs the singleton and activity-retained components fixed at construction;
 * ActivityRetainedComponentImpl.a() returns a new one on each call.
 */
package app.injection;

import android.app.Activity;

public final class ActivityComponentBuilder {

    public ActivityComponentBuilder(SingletonComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    public final SingletonComponent singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Null until assigned; it is the only mutable field here.
     */
    public Activity activity;

}
