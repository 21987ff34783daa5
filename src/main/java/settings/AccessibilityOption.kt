/*
 * Ties each display option to its SettingKey; declaration order gives the ordinals 0, 1 and 2.
 */
package settings

import app.http.SettingKey
import app.settings.flow.SettingsKeys

/** The three display choices the onboarding and the settings page switch (AccessibilityToggleHandler 0-2). */
enum class AccessibilityOption(val key: SettingKey) {
    LargeText(SettingsKeys.ACCESSIBILITY_LARGE_TEXT),
    HighContrast(SettingsKeys.ACCESSIBILITY_HIGH_CONTRAST),
    LargeControls(SettingsKeys.ACCESSIBILITY_LARGE_CONTROLS),
}
