/*
 * Provides two call-screen pieces: a hint line for the phone number and a status row.
 * PhoneNumberHint picks one of three texts, and the invalid flag takes precedence. CallStatusRow
 * places a title and a fixed explanatory line beside a 34dp indicator drawn by
 * CallStatusIndicator, which is active whenever the call is not idle.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun PhoneNumberHint(number: String?, invalid: Boolean) {
    // The invalid guidance replaces everything else, even when a number is present.
    val text = if (invalid) {
        "Kontrollera telefonnumret och landskoden. Svenska nummer kan skrivas med 0 eller +46."
    } else {
        // A valid number gives "Ring till" followed by the number. A null number falls back to the
        // Swedish country-code label.
        number?.let { "Ring till $it" } ?: "Sverige (+46)"
    }
    Text(text)
}

@Composable
internal fun CallStatusRow(title: String, isIdle: Boolean) {
    Row(
        modifier = Modifier.padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The indicator's active flag is the inverse of isIdle, and the 34dp size becomes the
        // indicator's canvas size.
        CallStatusIndicator(Modifier.size(34.dp), !isIdle)
        Column(Modifier.weight(1f)) {
            Text(
                title,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                "Visuell status under samtalet. VOXA är tyst här för att inte störa.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

// The status dot CallStatusRow draws (its body was lost): filled while a call is on.
@Composable
internal fun CallStatusIndicator(modifier: Modifier, active: Boolean) {
    val colors = MaterialTheme.colorScheme
    androidx.compose.foundation.Canvas(modifier) {
        // With no radius or centre given, drawCircle uses half the canvas's smaller side and
        // centres the circle, so a 34dp canvas gets a 17dp-radius dot that fills it.
        drawCircle(if (active) colors.primary else colors.outlineVariant)
    }
}
