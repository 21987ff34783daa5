package app.component;

/**
 * Injector of MainActivity; MainActivityInjector sets the activity's one member itself.
 */
public interface ActivityEntryPoint {
}
