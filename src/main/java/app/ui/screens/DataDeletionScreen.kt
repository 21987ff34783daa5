/*
 * Builds the Compose content for the account data pages. The deletion section is a titled surface
 * with explanatory text and a single button. The standalone screen places that section in a
 * ScreenList. Two ColumnScope bodies make up the rest: one lists each provider from
 * ProviderCatalog above an export button, and one explains microphone use above a request button.
 * None of this code holds state, and every action goes back to the caller through a lambda.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bridge.model.ProviderCatalog

@Composable
fun DataDeletionScreen(onOpenEvidenceImportPath: () -> Unit) {
    ScreenList {
        DataDeletionSection(onOpenEvidenceImportPath)
    }
}

/** The deletion section alone, as the account data page shows it under export and import. */
@Composable
fun DataDeletionSection(onOpenEvidenceImportPath: () -> Unit) {
    SectionSurface(
        "Data Deletion",
        "Radera lokal användardata",
    ) {
        Text("Raderar Room-data, DataStore-val, röstprofilmetadata och lokala backupfiler där appen har åtkomst.")
        // The button only calls onOpenEvidenceImportPath, and the section deletes nothing itself.
        OutlinedButton(onClick = onOpenEvidenceImportPath, modifier = Modifier.fillMaxWidth()) {
            Text("Lokala backupfiler")
        }
    }
}

@Composable
internal fun ColumnScope.DiagnosticsExportContent(onExportDiagnostics: () -> Unit) {
    // Adds one InfoRow per provider, in catalog order, labelled with the provider's name and
    // showing its status name and capability joined by a colon.
    ProviderCatalog.providers.forEach { provider ->
        InfoRow(provider.name, "${provider.status.name}: ${provider.userVisibleCapability}")
    }
    Button(onClick = onExportDiagnostics, modifier = Modifier.fillMaxWidth()) {
        Text("Exportera diagnostik")
    }
    Text(
        "Exporten innehåller app-/enhetsversion, providerstatus och en begränsad händelselogg. " +
            "Samtalsmål, transkript, dokument och röstdata exkluderas.",
    )
}

@Composable
internal fun ColumnScope.MicrophoneRationaleContent(onRequestMicrophone: () -> Unit) {
    Text(
        "VOXA använder mikrofonen för att ge röststöd under samtal och för att spela in röstprover. " +
            "Ljudet bearbetas lokalt på enheten eller skickas krypterat till din egen backend. " +
            "Om du nekar kan du fortfarande använda manuellt transkript och alla lokala ärenden.",
    )
    // Keeps a 10 dp gap between the rationale text and the button.
    Spacer(Modifier.height(10.dp))
    Button(onClick = onRequestMicrophone, modifier = Modifier.fillMaxWidth()) {
        Text("Tillåt mikrofon")
    }
}
