/*
 * With id 0, each get builds a new BackendDependencies from the Context inside a nested
 * SwitchingProvider, two new v0_2 values and the number 19. Any other id returns delegate
 * unchanged, which is how a plain Context is wrapped for SwitchingFactory.
 */
package app.backend;

import android.content.Context;

import androidx.fragment.app.v0_2;

import app.extras.BackendDependencies;
import app.factory.ComponentProvider;

public final class SwitchingProvider implements ComponentProvider {
    public final int switchId;
    public final Object delegate;

    public SwitchingProvider(Object delegate, int switchId) {
        this.switchId = switchId;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        switch (switchId) {
            case 0:
                // Case 0 needs delegate to be another SwitchingProvider whose delegate is a
                // Context; a bare Context here fails the cast.
                final Context context = (Context) ((SwitchingProvider) delegate).delegate;
                v0_2 primary = new v0_2(8);
                v0_2 secondary = new v0_2(7);

                // backend dependencies built from the wrapped context
                return new BackendDependencies(context, primary, secondary, 19);

            default: {
                return delegate;
            }
        }
    }
}
