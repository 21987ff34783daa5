/*
 * Hilt view-component builder; build() returns a new ViewComponentImpl on every call.
 */
package app.builder;

import android.view.View;

import app.component.ViewComponentImpl;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Builds the view component; no view has injected members.
 */
public final class ViewComponentBuilderImpl implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
    /**
     * The view is not kept, so nothing built from here can depend on which view asked.
     */
    @Override
    public ViewComponentBuilderImpl view(View view) {
        return this;
    }

    @Override
    public ViewComponentImpl build() {
        return new ViewComponentImpl();
    }
}
