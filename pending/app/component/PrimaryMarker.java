/*
 * Holds one shared PrimaryMarker in INSTANCE, compared by reference.
 */
package app.component;

public final class PrimaryMarker extends Marker {
    public static final PrimaryMarker INSTANCE = new PrimaryMarker();
}
