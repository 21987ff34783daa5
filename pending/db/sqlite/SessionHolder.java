/*
 * Mutable holder for one public Session reference, binding, with no logic.
 */
package db.sqlite;

public final class SessionHolder {
    public Session binding;
}
