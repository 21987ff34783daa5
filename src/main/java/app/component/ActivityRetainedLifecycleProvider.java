/*
 * Supplies the activity-retained lifecycle by passing each get call to Hilt's generated
 * lifecycle-module factory. It keeps no state, so any caching depends on the wrapper that holds
 * it.
 */
package app.component;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import app.di.LazyProvider;

/** Provides the lifecycle of the activity retained component. */
public final class ActivityRetainedLifecycleProvider implements LazyProvider {
    @Override
    public Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
                .provideActivityRetainedLifecycle();
    }
}
