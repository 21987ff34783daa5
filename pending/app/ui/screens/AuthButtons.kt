/*
 * Draws button or chip content for an account screen, reading one shared state in two ways. Kinds
 * 0 to 2 cast emailVisible to Boolean and switch their label text on it, so a null or non-Boolean
 * value throws at the cast. Any other kind treats the same state as a nullable AccountType and
 * sets it through chip clicks.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.voice3.AccountType
import icons.AppIcons
import selection.OptionSelector

// One class serves several button and chip contents; kind selects which one this instance draws.
class AuthButtons(
    private val emailVisible: MutableState<*>,
    private val kind: Int,
) : @Composable Any.() -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                Icon(AppIcons.email(), contentDescription = null)
                Spacer(Modifier.size(10.dp))
                Text(if (emailVisible.value as Boolean) "Dölj e-post" else "Skapa konto med e-post")
            }
            1 -> {
                Text(if (emailVisible.value as Boolean) "Logga in" else "Skapa konto")
            }
            2 -> {
                Text(if (emailVisible.value as Boolean) "Jag vill skapa nytt konto" else "Jag har redan konto")
            }
            else -> {
                // One FilterChip is drawn per AccountType entry, in enum order. A chip shows as
                // selected only when the state holds that exact entry, so a null value leaves
                // every chip unselected.
                for (option in AccountType.entries) {
                    // remember is keyed on the state and the option, so each chip keeps the same
                    // OptionSelector across recompositions.
                    FilterChip(
                        selected = emailVisible.value as AccountType? == option,
                        onClick = remember(emailVisible, option) { OptionSelector(3, option, emailVisible) },
                        label = OptionLabel(option, 4),
                    )
                }
            }
        }
    }
}
