/*
 * Writes one Boolean, fixed at construction, to a target chosen by kind. Kinds 0 to 3 store it
 * under a fixed key in a SettingsStore, and any other kind sets the enabled flag of an
 * OnBackPressedCallback. The holder must have the type that its kind expects.
 */
package app.settings.flow

import androidx.activity.OnBackPressedCallback
import app.http.SettingsStore

class SettingUpdateAction(
    init: Int,
    private val enabled: Boolean,
    holder: Any?,
) {
    private val kind: Int = init
    private val settingsHolder: Any? = holder

    fun update() {
        // A holder of the wrong type fails the cast with ClassCastException before anything is
        // written. For example, kind 2 with enabled false stores false under ENCRYPTED_STORAGE.
        when (kind) {
            0 ->
                (settingsHolder as SettingsStore).put(SettingsKeys.AUTO_DELETE_TRANSCRIPTS, enabled)
            1 ->
                (settingsHolder as SettingsStore).put(SettingsKeys.COGNITIVE_ACCESSIBILITY_MODE, enabled)
            2 ->
                (settingsHolder as SettingsStore).put(SettingsKeys.ENCRYPTED_STORAGE, enabled)
            3 ->
                (settingsHolder as SettingsStore).put(SettingsKeys.ALLOW_SENSITIVE_LOGS, enabled)
            else -> {
                val state = settingsHolder as OnBackPressedCallback
                // The setter also notifies the registered enabled-changed listener.
                state.isEnabled = enabled
            }
        }
    }
}
