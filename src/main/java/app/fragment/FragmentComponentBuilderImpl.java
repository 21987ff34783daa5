/*
 * Hilt's builder for the fragment component. Its three parent fields start unset and are assigned
 * from outside. build() passes them, as they stand at that moment, to a new FragmentComponentImpl.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import app.component.ActivityComponentImpl;
import app.component.ActivityRetainedComponentImpl;
import app.component.AppComponent;
import app.component.FragmentComponentImpl;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds a fragment component under the activity component that set its parents.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    /**
     * All three fields are assigned before build() runs, because build() passes their current
     * values unchecked.
     */
    public AppComponent applicationComponent;
    public ActivityRetainedComponentImpl activityRetainedComponent;
    public ActivityComponentImpl activityComponent;

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // Returns this builder without keeping the fragment, so the call chains into build().
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentComponentImpl(applicationComponent, activityRetainedComponent, activityComponent);
    }
}
