package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// The parts the export and import sections (DataExportImportContent.kt) call.

/**
 * The two sections' button labels. ElementTokens holds them side by side as tokens 79 and 80
 * (ComposableContent.CreateEncryptedExportButton and ButtonLambdas.restoreLocalBackupButton); those
 * holders wait in pending, so the labels are drawn here with the same text.
 */
object DataExportIcons {
    val export: @Composable RowScope.() -> Unit = { Text("Skapa krypterad lokal export") }
    val import: @Composable RowScope.() -> Unit = { Text("Återställ senaste lokala backup") }
}

/**
 * The archive step both sections share below their button: the caller's status content, then its
 * action content.
 */
@Composable
fun ArchivePasswordForm(statusContent: @Composable () -> Unit, actionContent: @Composable () -> Unit) {
    statusContent()
    actionContent()
}
