/*
 * Bundles the Hilt view model component interface with the entry point through which the view
 * model factory maps are read.
 */
package app.component;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements
        GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        ViewModelComponent
{
}
