/*
 * Hilt's builder for the activity component. The two parent components are fixed at construction.
 * activity(...) returns the same builder so the call chains into build(). Each build() creates a
 * new ActivityComponentImpl from those two parents.
 */
package app.extras;

import android.app.Activity;

import app.component.ActivityComponentImpl;
import app.component.ActivityRetainedComponentImpl;
import app.component.AppComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component under the retained component that created this builder.
 */
public final class BackendDependencies implements ActivityComponentBuilder {
    public final AppComponent applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public BackendDependencies(AppComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // The activity is not stored; the component built later receives only the two parents.
        return this;
    }

    @Override
    public ActivityComponent build() {
        // A new instance on every call, so two build() calls give two separate activity
        // components.
        return new ActivityComponentImpl(applicationComponent, activityRetainedComponent);
    }
}
