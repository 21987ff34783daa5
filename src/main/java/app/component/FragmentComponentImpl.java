/*
 * Fragment-level component that stores only its parent activity component; the application and
 * retained components passed to the constructor are not kept. View model factories come from the
 * activity, so fragments share its four view model keys.
 */
package app.component;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.builder.ViewComponentBuilderImpl;

public final class FragmentComponentImpl extends FragmentComponentBase {
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(AppComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating means the fragment's factory uses the activity's keys and parent components.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Each call returns a new view builder with no parents.
        return new ViewComponentBuilderImpl();
    }
}
