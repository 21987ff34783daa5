package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bridge.model.SignedIn

internal fun backupContent(
    onSaveCopy: () -> Unit,
    onRestore: () -> Unit,
    signedIn: SignedIn?,
    onAccountBackup: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Text(
        "Du kan spara en lokal kopia eller \u00e5terst\u00e4lla den senaste lokala s\u00e4kerhetskopian.",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
    Spacer(Modifier.height(10.dp))
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        Button(onClick = onSaveCopy, modifier = Modifier.weight(1f)) { Text("Spara kopia") }
        OutlinedButton(onClick = onRestore, modifier = Modifier.weight(1f)) { Text("\u00c5terst\u00e4ll") }
    }
    // Account backup is only offered when signed in.
    if (signedIn != null) {
        Spacer(Modifier.height(10.dp))
        OutlinedButton(onClick = onAccountBackup, modifier = Modifier.fillMaxWidth()) { Text("Kopia i kontot") }
    }
}
