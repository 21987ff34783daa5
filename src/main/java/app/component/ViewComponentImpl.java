/*
 * Empty component implementing the Hilt view and view-with-fragment interfaces, with no state or
 * bindings.
 */
package app.component;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewComponentImpl implements
        GeneratedComponent,
        ViewComponent,
        ViewWithFragmentComponent
{
}
