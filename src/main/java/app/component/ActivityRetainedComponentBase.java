/*
 * Combines the Hilt interfaces for the component that outlives activity recreation: an entry point
 * for building activity components and access to the retained lifecycle. It has no members of its
 * own.
 */
package app.component;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityRetainedComponentBase implements
        GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityRetainedComponent
{
}
