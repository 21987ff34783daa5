/*
 * Wraps AnimatedSectionContent in a fade animation for a lazy list item, passing on showHint,
 * expanded, textState and onClick with 0 as the last argument.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class AnimatedSection(
    val enabled: Boolean,
    val readOnly: Boolean,
    val expanded: MutableState<Boolean>,
    val showHint: Boolean,
    val textState: MutableState<String>,
    val onClick: () -> Unit
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Visible only when enabled and expanded are true and readOnly is false, so collapsing
        // expanded or setting readOnly fades the content out over animationDurationMillis().
        AnimatedVisibility(
            visible = enabled && expanded.value && !readOnly,
            enter = fadeIn(animationSpec = tween(durationMillis = animationDurationMillis())),
            exit = fadeOut(animationSpec = tween(durationMillis = animationDurationMillis())),
            content = {
                AnimatedSectionContent(showHint, expanded, textState, onClick, 0)(this)
            }
        )
    }
}
