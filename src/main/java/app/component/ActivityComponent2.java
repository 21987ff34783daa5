package app.component;

/**
 * Entry point of the singleton component for activities; nothing reads through it yet.
 */
public interface ActivityComponent2 {
}
