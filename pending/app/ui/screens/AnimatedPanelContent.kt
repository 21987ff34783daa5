/*
 * Fills an AnimatedVisibility content slot with an assistant hint whose setup is picked by kind.
 * Both branches build the hint's label, click and action-label callbacks from the same expanded
 * and selected MutableState holders plus onDismiss. Each callback is wrapped in remember so the
 * callback objects survive recomposition. Kind 0 leaves the hint text unset. Every other kind
 * passes a fixed Swedish prompt and different numeric arguments to the same callback classes.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class AnimatedPanelContent(
    val visible: Boolean,
    val expandedState: MutableState<Boolean>,
    val selectedState: MutableState<Boolean>,
    val onDismiss: () -> Unit,
    val kind: Int,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        when (this.kind) {
            0 -> {
                val expanded = this.expandedState
                val selected = this.selectedState
                AssistantHint(
                    visible = this.visible,
                    label = remember(expanded, selected) {
                        // The keys are the MutableState holders themselves, not their values, so a
                        // changed value reuses this action and only a different holder rebuilds
                        // it.
                        StateToggleAction(
                            expanded,
                            selected,
                            1
                        )
                    },
                    onClick = remember(expanded) {
                        StateAction(
                            expanded,
                            13
                        )
                    },
                    actionLabel = remember(expanded, onDismiss) {
                        // onDismiss is a key here because this action captures it, so a new
                        // dismiss callback from the caller produces a new action instead of
                        // keeping the old one.
                        ToggleResetAction(
                            0,
                            onDismiss,
                            expanded
                        )
                    }
                )
            }

            else -> {
                val expanded = this.expandedState
                val selected = this.selectedState
                AssistantHint(
                    visible = this.visible,
                    text = "Här väljer vi röster. Vill du att jag förklarar skillnaden?",
                    label = remember(expanded, selected) {
                        StateToggleAction(
                            expanded,
                            selected,
                            5
                        )
                    },
                    onClick = remember(expanded) {
                        StateAction(
                            expanded,
                            22
                        )
                    },
                    actionLabel = remember(expanded, onDismiss) {
                        ToggleResetAction(
                            5,
                            onDismiss,
                            expanded
                        )
                    }
                )
            }
        }
    }
}
