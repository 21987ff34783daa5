/*
 * Bundles the Hilt interfaces a fragment-scoped component implements: the fragment view model
 * factory entry point and a builder entry point for views inside fragments. It declares no
 * members.
 */
package app.component;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements
        GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        FragmentComponent
{
}
