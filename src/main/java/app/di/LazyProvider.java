/*
 * A single-method interface, so lambdas and method references implement it.
 */
package app.di;

/**
 * A provider of one value.
 */
public interface LazyProvider {
    Object get();
}
