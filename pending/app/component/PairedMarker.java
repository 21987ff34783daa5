/*
 * Two shared PairedMarker instances, FIRST and SECOND, told apart only by reference.
 */
package app.component;

public final class PairedMarker extends Marker {
    public static final PairedMarker FIRST = new PairedMarker();
    public static final PairedMarker SECOND = new PairedMarker();
}
