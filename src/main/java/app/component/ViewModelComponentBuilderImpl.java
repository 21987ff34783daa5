/*
 * Collects a SavedStateHandle and a ViewModelLifecycle, then builds a ViewModelComponentImpl tied
 * to the application and retained components given at construction. Both setters reject null and
 * return this for chaining, and build checks that both were set.
 */
package app.component;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;

import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final AppComponent applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Stays null until its setter runs; build is the only reader.
     */
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(AppComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        // requireNonNull throws NullPointerException when the setter is called, so a null never
        // reaches build.
        this.savedStateHandle = Objects.requireNonNull(savedStateHandle);
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // If either value was never set, checkBuilderRequirement throws IllegalStateException
        // naming the missing class.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        // Only the saved state handle is passed on; the lifecycle is checked but not given to the
        // component.
        return new ViewModelComponentImpl(applicationComponent, activityRetainedComponent, savedStateHandle);
    }
}
