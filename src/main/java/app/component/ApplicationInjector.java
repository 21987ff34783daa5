package app.component;

/**
 * Injector of the application; the application has no injected members, so it declares none.
 */
public interface ApplicationInjector {
}
