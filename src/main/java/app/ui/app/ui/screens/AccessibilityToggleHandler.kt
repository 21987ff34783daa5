/*
 * Adapts a one-argument callback to the two-argument onChange, pairing the received Boolean with a
 * fixed accessibility or consent option.
 */
package app.ui.screens

import settings.AccessibilityOption
import app.support.ConsentType as ConsentOption
import settings.SettingsEntry

// Shared handler; kind selects which option the callback receives
class AccessibilityToggleHandler(
    private val onChange: (Any, Boolean?) -> Unit,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * p1 must be a Boolean for kinds 0 to 6 and a SettingsEntry otherwise; any other type, or
     * null, makes the cast throw.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> onChange(AccessibilityOption.LargeText, p1 as Boolean)
            1 -> onChange(AccessibilityOption.HighContrast, p1 as Boolean)
            2 -> onChange(AccessibilityOption.LargeControls, p1 as Boolean)
            // Kinds 3 and 5 both give AiProcessing, and 4 and 6 both give AudioRecording.
            3 -> onChange(ConsentOption.AiProcessing, p1 as Boolean)
            4 -> onChange(ConsentOption.AudioRecording, p1 as Boolean)
            5 -> onChange(ConsentOption.AiProcessing, p1 as Boolean)
            6 -> onChange(ConsentOption.AudioRecording, p1 as Boolean)
            else -> onChange(p1 as SettingsEntry, null)
        }
    }
}
