/*
 * Holds static helpers for the splash and settings screens: one decision function, plus accessors
 * that each return a fixed filled Material icon.
 */
package f7

import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Refresh
import app.support.UserSettings

/**
 * e returns true as soon as any one condition holds. For example, a signed-in user past onboarding
 * with touch exploration off gets false, and turning touch exploration on, with nothing else
 * changed, turns the result to true.
 */
object a_2 {
    /**
     * Whether the splash shows its intro and waits for the person: for someone new (not through
     * onboarding or not signed in) and for screen-reader users; others go straight on.
     */
    @JvmStatic
    fun e(settings: UserSettings, signedIn: Boolean, touchExplorationEnabled: Boolean): Boolean =
        !settings.onboardingCompleted || !signedIn || touchExplorationEnabled

    /** The "next step" icon. */
    @JvmStatic
    fun p(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Done

    /** AccountSettingsContent's variant-5 icon, which its companion calls iconPassword. */
    @JvmStatic
    fun r(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Lock

    /** The "fetch current cases" icon. */
    @JvmStatic
    fun v(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Refresh

    // The voice picker's "Visa röster" arrow (InfoTextContent kind 3).
    @JvmStatic
    fun o(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.ArrowDropDown
}
