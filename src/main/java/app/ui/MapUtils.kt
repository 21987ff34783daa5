/*
 * Opens billing help by running SettingsAction on branch 1.
 */
package app.ui

import android.content.Context
import app.level.SettingsAction

object MapUtils {
    /** "Hantera i Google Play": the Play Store's subscriptions page for this app (SettingsAction's other branch). */
    fun openBillingHelp(context: Context) {
        SettingsAction(context, 1).invoke()
    }
}
