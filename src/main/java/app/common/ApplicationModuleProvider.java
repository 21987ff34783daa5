/*
 * Supplies Hilt's application component manager with a new AppComponent built around the owner's
 * context.
 */
package app.common;

import android.content.Context;

import app.component.AppComponent;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Supplies the singleton component to the application's component manager. R8 merged several
 * suppliers into this class; id 27, the one the application passes, is the singleton component's.
 */
public final class ApplicationModuleProvider implements ComponentSupplier {
    public final Object owner;
    public final int id;

    public ApplicationModuleProvider(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public Object get() {
        // Each call builds a fresh AppComponent; an owner that is not a Context makes the cast
        // throw ClassCastException.
        return new AppComponent(new ApplicationContextModule((Context) owner));
    }
}
