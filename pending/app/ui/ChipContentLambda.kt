/*
 * Renders a chip's contents as a composable function object that takes a Composer and change
 * flags. The stored content lays out an optional leading icon and the label. Each is tagged with a
 * layout id so the measure policy can tell them apart, and both sit in a layout with a minimum
 * height and the given padding.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

internal class ChipContentLambda(
    private val minHeight: Dp,
    private val paddingValues: PaddingValues,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val leadingIconColor: Color,
    private val label: @Composable () -> Unit,
    trailingIconColor: Color,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // Optional leading icon tinted with its color, followed by the label row.
    private val content: @Composable () -> Unit = {
        Layout(
            content = {
                if (leadingIcon != null) {
                    Box(Modifier.layoutId("leadingIcon"), contentAlignment = Alignment.Center) {
                        // The icon's content reads LocalContentColor, so it is drawn in
                        // leadingIconColor rather than the surrounding color.
                        CompositionLocalProvider(LocalContentColor provides leadingIconColor, content = leadingIcon)
                    }
                }
                Row(
                    Modifier.layoutId("label").padding(LabelHorizontalPadding, 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    label()
                }
            },
            modifier = Modifier.defaultMinSize(minHeight = minHeight).padding(paddingValues),
            measurePolicy = ChipMeasurePolicy,
        )
    }

    override fun invoke(p1: Composer, arg: Int) {
        // When the low two flag bits equal 2 and the composer is skipping, the previous output is
        // reused. For example, arg 6 gives 6 and 3 = 2.
        if ((arg and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // Otherwise the content runs with flags 0, so it composes fully and never skips by
            // itself.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(p1, 0)
        }
    }
}
