/*
 * Turns stored selection settings into a click-handling Modifier during composition. apply reads
 * the current LocalIndication and creates an interaction source only when it is needed. It then
 * extends the caller's modifier with selectable or toggleable, casting onCheckedChange to the
 * callback shape that call expects.
 */
package app.ui.selection

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

// Builds a selectable modifier for kind 0 and a toggleable one for any other kind.
class SelectableComposable(
    private val checked: Boolean,
    private val enabled: Boolean,
    private val role: Role?,
    private val onCheckedChange: Function<Unit>,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun apply(modifier: Modifier): Modifier {
        val indication = LocalIndication.current
        // When the indication is an IndicationNodeFactory, null is passed as the source; otherwise
        // one MutableInteractionSource is remembered across recompositions.
        val interactionSource = if (indication is IndicationNodeFactory) null
            else remember { MutableInteractionSource() }
        // Both branches extend the modifier argument passed by the caller.
        return when (kind) {
            0 -> modifier.selectable(
                selected = checked,
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                role = role,
                onClick = onCheckedChange as () -> Unit,
            )

            else -> modifier.toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                role = role,
                onValueChange = onCheckedChange as (Boolean) -> Unit,
            )
        }
    }
}
