/*
 * Builds the two button labels for voice enrollment, picked by variant, and each label switches
 * its text by the current state.operation.
 */
package app.ui.screens

import app.voice3.CallPhase
import app.voice3.VoiceEnrollmentUiState

class VoiceProfileButtonContent(
    val state: VoiceEnrollmentUiState,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Variant 0 gives the room check label, and any other value gives the save label. p1 must be
     * an r.d1_2 and p3 a Number, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (variant) {
        0 -> checkRoomLabel(
            scope = p1 as r.d1_2,
            composer = p2 as i0.p_2,
            changed = (p3 as Number).toInt(),
        )
        else -> saveProfileLabel(
            scope = p1 as r.d1_2,
            composer = p2 as i0.p_2,
            changed = (p3 as Number).toInt(),
        )
    }

    private fun checkRoomLabel(scope: r.d1_2, composer: i0.p_2, changed: Int) {
        // Skips only when nothing changed and the composer allows skipping
        if ((changed and 17) != 16 || !composer.D()) {
            // Only CallPhase.CheckingRoom shows the two-second measuring text; every other phase
            // shows the idle label.
            f0.o7_2.b(if (state.operation == CallPhase.CheckingRoom) "M\u00e4ter i 2 sekunder..." else "Kontrollera rummet", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.R()
        }
    }

    private fun saveProfileLabel(scope: r.d1_2, composer: i0.p_2, changed: Int) {
        if ((changed and 17) != 16 || !composer.D()) {
            // Only CallPhase.Saving switches to the encrypting text.
            f0.o7_2.b(if (state.operation == CallPhase.Saving) "Krypterar..." else "Skapa krypterad r\u00f6stprofil", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.R()
        }
    }
}
