/*
 * Checks that displayText gives assistant turns a confirmed-playback label when the last argument
 * is "spoken" and an unconfirmed label when it is null, and leaves user turns unlabelled.
 */
package app.bridge.model

import org.junit.Assert.assertEquals
import org.junit.Test

class BridgeTurnTest {
    @Test
    fun assistantTurnsCarryTheirPlaybackLabel() {
        assertEquals("[Uppspelning bekräftad] Hej", BridgeTurn("assistant", "Hej", null, null, "spoken").displayText())
        assertEquals("[Uppspelning inte bekräftad] Hej", BridgeTurn("assistant", "Hej", null, null, null).displayText())
        assertEquals("Hej", BridgeTurn("user", "Hej", null, null, "spoken").displayText())
    }
}
