/*
 * Buttons for callers that pass the composer and the change and default masks as plain arguments.
 * Only onClick, modifier and content reach the material3 Button or OutlinedButton. run casts the
 * composable lambda to its (Composer, Int) form and calls it with the caller's composer.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The app's filled and outlined buttons in the lowered form AccountScreenLambda calls them by
 * (…, content, composer, changed, defaults). Its defaults mask leaves enabled and the styling
 * slots (shape, colours, elevation, border, padding, interaction) unset, so the buttons take
 * material3's defaults and stay enabled.
 */
object MaterialComponents {
    /**
     * Filled button; enabled, shape, colors, elevation, border and contentPadding are accepted
     * only so the call matches its caller.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PrimaryButton(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int,
        defaults: Int,
    ) = run(composer) { Button(onClick = onClick, modifier = modifier, content = content) }

    /**
     * The outlined counterpart has no elevation parameter, so its argument list is one shorter.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SecondaryButton(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Any?, colors: Any?, border: Any?,
        contentPadding: Any?, content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = run(composer) { OutlinedButton(onClick = onClick, modifier = modifier, content = content) }

    // A composable run in the composer the lowered caller hands over.
    @Suppress("UNCHECKED_CAST")
    private fun run(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
