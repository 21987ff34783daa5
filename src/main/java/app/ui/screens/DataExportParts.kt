/*
 * Supplies the export and import sections with their button contents and the archive step they
 * share. The two button contents are fixed lambdas held once in an object. ArchivePasswordForm
 * composes the caller's status content and then its action content, in that order, and adds no
 * layout of its own.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// The parts the export and import sections (DataExportImportContent.kt) call.

/**
 * The two sections' button labels, as ElementTokens holds them side by side (tokens 79 and 80):
 * ComposableContent.CreateEncryptedExportButton and ButtonLambdas.restoreLocalBackupButton.
 */
object DataExportIcons {
    val export: @Composable RowScope.() -> Unit = { ComposableContent.CreateEncryptedExportButton(this) }
    val import: @Composable RowScope.() -> Unit = ButtonLambdas.restoreLocalBackupButton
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
