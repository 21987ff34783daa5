/*
 * Draws the account and data management block. Index 0 lays out export, import and restore
 * buttons, with the data management section between import and restore, and ends with an account
 * info row. Any other index wraps that same index-0 content in a titled SectionSurface. The
 * wrapping instance passes its own callbacks and content functions down to the new index-0
 * instance, so both levels share them.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.ui.MaterialComponents

class AccountScreenLambda(
    val onExport: () -> Unit,
    val onImport: () -> Unit,
    val summaryContent: Function2<Composer, Int, Unit>,
    val actionContent: Function2<Composer, Int, Unit>,
    val onRestore: () -> Unit,
    val index: Int
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        if (index == 0) {
            // Drawing is skipped only when changed masked with 0x11 equals 16 and the composer
            // reports it may skip; otherwise the buttons are emitted.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // One fillMaxWidth modifier is shared by all three buttons, so they stretch to the
                // same width.
                val fillWidth = Modifier.fillMaxWidth()
                MaterialComponents.PrimaryButton(onExport, fillWidth, false, null, null, null, null, null, AccountButtonContent.exportLabel, composer, 805306416, 508)
                MaterialComponents.SecondaryButton(onImport, fillWidth, false, null, null, null, null, AccountButtonContent.importLabel, composer, 805306416, 508)
                DataManagementSection(summaryContent, actionContent, composer, 0)
                MaterialComponents.SecondaryButton(onRestore, fillWidth, false, null, null, null, null, AccountButtonContent.restoreLabel, composer, 805306416, 508)
                InfoRow("Konto", "Ingen molnidentitet är kopplad ännu. Kontoarkiv kräver backend-auth och sync.", composer, 54)
            }
        } else {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The inner instance is built with index 0 and this instance's callbacks, so it
                // draws the buttons inside the surface.
                SectionSurface(
                    "Account/Data Management",
                    "Export, import, restore och radering",
                    composableLambda(
                        composer,
                        -576316684,
                        true,
                        AccountScreenLambda(onExport, onImport, summaryContent, actionContent, onRestore, 0)
                    ),
                    composer,
                    438
                )
            }
        }
    }
}
