/*
 * Shows the user's consent to AI analysis of a document in one of two layouts. The choice is
 * written into a MutableState owned by the caller, which reads it back after recomposition. While
 * the shared busy state is true, the control is disabled so consent cannot change during an
 * operation.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.controls.CheckboxRow

internal class AiConsentContent(
    private val consentState: MutableState<Boolean>,
    private val busyState: MutableState<Boolean>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Kind 0 gives a scrollable explanation with a checkbox. Any other value gives a single
        // compact button that flips the current consent on each tap, so two taps bring it back to
        // where it started.
        when (kind) {
            0 -> Column(Modifier.verticalScroll(rememberScrollState())) {
                Text("Dokumentet skickas till ORVENA:s AI-leverantör för analys. Sammanfattningen sparas på ditt konto, men inte originalfilen. En sparad analys använder din dokumentkvot.")
                Text("PDF: högst 20 sidor utan lösenord. PDF eller bild: högst 4 MB.")
                CheckboxRow(
                    checked = consentState.value,
                    onCheckedChange = { consentState.value = it },
                    enabled = !busyState.value,
                    label = "Jag godkänner AI-analysen av detta dokument"
                )
            }

            else -> TextButton(
                onClick = { consentState.value = !(consentState.value) },
                enabled = !(busyState.value)
            ) { Text("Godkänn dokumentanalys") }
        }
    }
}
