/*
 * Holds one shared SecondaryMarker in INSTANCE, compared by reference.
 */
package app.component;

public final class SecondaryMarker extends Marker {
    public static final SecondaryMarker INSTANCE = new SecondaryMarker();
}
