/*
 * Renders one of three entries in a lazy list, picked by variant: an action row for 0, a cases
 * card for 1 and a voice conversation card for any other value. Every entry's click is a
 * ValueEmitter that pairs onSelect with its own numeric argument, so one onSelect callback serves
 * all three entries. Each emitter is remembered with onSelect as its key. Recomposition reuses the
 * emitter until the parent passes a different callback.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.coroutines.CoroutineCallKt
import app.icons.SensitiveBytes
import app.ui.screens.AssistantScreens.ActionRow
import app.ui.screens.AssistantScreens.InfoCard

class SupportMenuItems(
    val variant: Int,
    val onSelect: (String) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        when (this.variant) {
            0 -> {
                ActionRow(
                    onClick = remember(this.onSelect) {
                        ValueEmitter(
                            4,
                            this.onSelect
                        )
                    }
                )
            }

            1 -> {
                InfoCard(
                    icon = CoroutineCallKt.casesIcon(),
                    title = "Mina ärenden",
                    body = "Brev, din plan och nästa steg",
                    onClick = remember(this.onSelect) {
                        ValueEmitter(
                            5,
                            this.onSelect
                        )
                    },
                    trailingIcon = SensitiveBytes.openIcon(),
                    accessibilityLabel = "Öppna mina ärenden"
                )
            }

            else -> {
                // Both cards use the same trailing icon and set an explicit accessibility label
                // alongside their title and body.
                InfoCard(
                    icon = SensitiveBytes.voiceIcon(),
                    title = "Prata med VOXA",
                    body = "Röstkonversation utan telefonsamtal",
                    onClick = remember(this.onSelect) {
                        ValueEmitter(
                            6,
                            this.onSelect
                        )
                    },
                    trailingIcon = SensitiveBytes.openIcon(),
                    accessibilityLabel = "Öppna röstkonversation"
                )
            }
        }
    }
}
