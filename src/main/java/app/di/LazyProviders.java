/*
 * Memoizes a LazyProvider by adapting it to Dagger's Provider and back.
 */
package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Wraps a provider so that it builds its value once and hands the same value out after that.
 */
public final class LazyProviders {
    private LazyProviders() {
    }

    public static LazyProvider lazy(LazyProvider provider) {
        // DoubleCheck locks on first use, so concurrent first calls still run the wrapped provider
        // once.
        Provider<Object> once = DoubleCheck.provider((Provider<Object>) provider::get);
        return once::get;
    }
}
