/*
 * Lays out two settings sections, one for exporting data and one for restoring the latest backup.
 * Each shows a fixed explanatory text and a full-width button that only forwards the click to its
 * callback. Each ends with the shared ArchivePasswordForm filled with the caller's status and
 * action content. The archive work itself happens in the callbacks.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Sektion som skapar ett krypterat lokalt exportarkiv. */
fun dataExportContent(
    onExport: () -> Unit,
    statusContent: @Composable () -> Unit,
    actionContent: @Composable () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    SectionSurface("Data Export", "Krypterat lokalt arkiv") {
        Text("Exporten skapas i appens privata lagring med kryptering. Användarvald filplats och molnbackup kräver nästa integrationssteg.")
        // The click goes straight to onExport, with no confirmation step here.
        Button(
            onClick = onExport,
            modifier = Modifier.fillMaxWidth(),
            content = DataExportIcons.export,
        )
        // Both sections use the same form, and only the status and action slots passed in differ
        // between them.
        ArchivePasswordForm(statusContent, actionContent)
    }
}

/** Sektion som återställer den senaste lokala backupen. */
fun dataImportContent(
    onRestore: () -> Unit,
    statusContent: @Composable () -> Unit,
    actionContent: @Composable () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    SectionSurface("Data Import", "Återställ senast skapade lokala backup") {
        Text("Import från användarvald fil är ännu inte aktiverad. Restore använder senaste verifierade lokala backup i appens privata lagring.")
        // The click goes straight to onRestore, with no confirmation step here.
        Button(
            onClick = onRestore,
            modifier = Modifier.fillMaxWidth(),
            content = DataExportIcons.import,
        )
        ArchivePasswordForm(statusContent, actionContent)
    }
}
