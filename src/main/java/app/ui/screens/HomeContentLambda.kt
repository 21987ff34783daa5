/*
 * Draws one of three home screen pieces from a single holder class, chosen by an integer type: a
 * bottom navigation bar, a centered tinted icon, or a header row with a logo, a title and a round
 * button. Two untyped payload fields hold whatever the chosen branch needs. invoke casts them on
 * each composition, so the constructor arguments must match the type, or composition fails with a
 * cast exception.
 */
package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.icons.rememberLogoPainter

// type 0: bottom bar, 1: centered icon, otherwise: header row
class HomeContentLambda {
    /**
     * Selects the branch in invoke, and any value other than 0 or 1 selects the header row.
     */
    private val type: Int
    private val primary: Any?
    private val secondary: Any?

    constructor(holder: ImageVector, greeting: String) {
        // This constructor always yields the centered icon, with greeting as the content
        // description and holder as the vector.
        this.type = 1
        this.primary = greeting
        this.secondary = holder
    }

    /**
     * Nothing here checks the payloads against type. For example, type 2 with two strings
     * constructs fine and fails only when invoked.
     */
    constructor(type: Int, primary: Any?, secondary: Any?) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    @Composable
    operator fun invoke() {
        when (this.type) {
            0 -> {
                NavigationBar(containerColor = MaterialTheme.colorScheme.surface) {
                    // primary must be a String and secondary an h4.b0_2, and both are passed to
                    // BottomBarItems inside a surface-coloured bar.
                    BottomBarItems(primary as String, secondary as h4.b0_2)
                }
            }
            1 -> {
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        secondary as ImageVector,
                        primary as String,
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
            else -> {
                // The cast checks only that the value is a zero-argument function, so any
                // Function0 passes.
                @Suppress("UNCHECKED_CAST")
                val onPrimaryAction = primary as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onSecondaryAction = secondary as () -> Unit
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 14.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null content description leaves the logo out of accessibility.
                        Image(rememberLogoPainter(), null, Modifier.size(52.dp))
                        Text(
                            text = "ORLIS",
                            color = MaterialTheme.colorScheme.onBackground,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.sp,
                            style = MaterialTheme.typography.titleLarge
                        )
                    }
                    // Because it is keyed on both callbacks, the combined click handler is rebuilt
                    // only when either one changes, and primary always runs before secondary.
                    IconButton(
                        onClick = remember(onPrimaryAction, onSecondaryAction) {
                            {
                                onPrimaryAction()
                                onSecondaryAction()
                            }
                        },
                        modifier = Modifier
                            .size(56.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.surfaceVariant),
                        content = ElementTokens.headerButtonIcon
                    )
                }
            }
        }
    }

    // The header button's icon, under the name the header calls it by; ElementTokens (pending)
    // holds no such member. The button asks for the microphone, then refreshes the bridge status.
    private object ElementTokens {
        /**
         * Uppdatera is the icon's content description, which accessibility services read out.
         */
        val headerButtonIcon: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, "Uppdatera") }
    }
}
