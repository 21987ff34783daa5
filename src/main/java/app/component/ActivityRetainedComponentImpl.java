/*
 * Keeps the application component and exposes two things. It returns a new activity component
 * builder on each call, and it supplies the retained lifecycle through a LazyProvider wrapper
 * created in the constructor.
 */
package app.component;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import app.extras.BackendDependencies;
import app.di.LazyProvider;
import app.di.LazyProviders;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final AppComponent applicationComponent;
    public final LazyProvider activityRetainedLifecycleProvider;
    public final ActivityRetainedComponentImpl self = this;

    public ActivityRetainedComponentImpl(AppComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        // The lifecycle is taken from this wrapper on each getActivityRetainedLifecycle call
        // rather than built here.
        this.activityRetainedLifecycleProvider = LazyProviders.lazy(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // The builder is a BackendDependencies made from the application component and this
        // component, so that type must implement ActivityComponentBuilder for this to compile.
        return new BackendDependencies(applicationComponent, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }
}
