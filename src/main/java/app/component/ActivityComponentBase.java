/*
 * Gathers into one abstract type the Hilt component and entry-point interfaces that an
 * activity-scoped component must satisfy: activity entry point, view model factory access, and
 * builders for fragment and view components. It declares no members; ActivityComponentImpl
 * supplies them.
 */
package app.component;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements
        GeneratedComponent,
        ActivityEntryPoint,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint
{
}
