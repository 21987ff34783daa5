/*
 * Holds the static content of the app's buttons and one support section as reusable composable
 * lambdas, so screens can pass the same labels and icons instead of repeating them inline. Button
 * contents have a RowScope receiver, which matches the content slot of Material 3 buttons, so they
 * can be handed straight to a button's content parameter. The support section lambdas have a
 * ColumnScope receiver and nest through SectionSurface. The object keeps no state; each lambda
 * only draws when the composition invokes it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable content for buttons and sections used across the screens.
object ButtonLambdas {
    /**
     * Text-only entries like this one differ from their neighbours only in the Swedish label, so
     * wording changes stay in one place for every screen that uses them.
     */
    val restoreLocalBackupButton: @Composable RowScope.() -> Unit = {
        Text("Återställ senaste lokala backup")
    }
    val deleteLocalDataButton: @Composable RowScope.() -> Unit = {
        Text("Radera all lokal användardata")
    }
    val showMoreResultsButton: @Composable RowScope.() -> Unit = {
        Text("Visa fler resultat")
    }
    val saveSearchButton: @Composable RowScope.() -> Unit = {
        Text("Spara sökning")
    }
    val deleteButton: @Composable RowScope.() -> Unit = {
        Text("Ta bort")
    }
    /**
     * Both rows go through AssistantScreens.showLabeledValue as label/value pairs. The ColumnScope
     * receiver lets them stack vertically inside a column-based container.
     */
    val supportPackageSection: @Composable ColumnScope.() -> Unit = {
        AssistantScreens.showLabeledValue("Supportpaket", "Innehåller endast appversion, Android-version, providerstatus och icke-känslig konfiguration.")
        AssistantScreens.showLabeledValue("Kvar", "Extern supportkanal/ticketing-endpoint ska kopplas innan publik release.")
    }
    /**
     * The card's body is supportPackageSection above, so the support card's contents are edited
     * there, not here.
     */
    val supportScreenList: @Composable ColumnScope.() -> Unit = {
        SectionSurface("Support", "Feedback, bug report och diagnostik", supportPackageSection)
    }
    val exportDiagnosticsButton: @Composable RowScope.() -> Unit = {
        Text("Exportera diagnostikpaket")
    }
    val exportNowButton: @Composable RowScope.() -> Unit = {
        Text("Exportera nu")
    }
    val restoreLatestBackupButton: @Composable RowScope.() -> Unit = {
        Text("Återställ senaste backup")
    }
    val exportFileButton: @Composable RowScope.() -> Unit = {
        Text("Exportera fil")
    }
    val importFileButton: @Composable RowScope.() -> Unit = {
        Text("Importera fil")
    }
    val deleteAllLocalDataButton: @Composable RowScope.() -> Unit = {
        Text("Radera all lokal data")
    }
    /**
     * The icon has a null contentDescription because the Text beside it already names the action,
     * so accessibility services treat the icon as decorative. The Spacer between them is built
     * with 8.dp.
     */
    val findContactButton: @Composable RowScope.() -> Unit = {
        Icon(l1.c_2.b0(), contentDescription = null)
        Spacer(androidx.compose.foundation.layout.c_2.n(Modifier, 8.dp))
        Text("Hitta kontakt")
    }
    val continueToCallPlanButton: @Composable RowScope.() -> Unit = {
        Text("Fortsätt till samtalsplan")
    }
    val returnToCaseButton: @Composable RowScope.() -> Unit = {
        Text("Tillbaka till ärendet")
    }
    val analyzeDocumentButton: @Composable RowScope.() -> Unit = {
        Text("Analysera dokument")
    }
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text("Avbryt")
    }
    /**
     * Same icon, spacer and text pattern as findContactButton, but with 6.dp passed to the spacer,
     * so icon-to-label spacing is not uniform across buttons.
     */
    val newCaseButton: @Composable RowScope.() -> Unit = {
        Icon(m8.e_2.q(), contentDescription = null)
        Spacer(androidx.compose.foundation.layout.c_2.n(Modifier, 6.dp))
        Text("Nytt ärende")
    }
    /**
     * Icon-only button, so unlike the other icons it carries a contentDescription; without it the
     * button would have no accessible label.
     */
    val fetchCurrentCasesButton: @Composable RowScope.() -> Unit = {
        Icon(f7.a_2.v(), contentDescription = "Hämta aktuella ärenden")
    }
    val readLetterOrPdfButton: @Composable RowScope.() -> Unit = {
        Icon(m8.e_2.u(), contentDescription = null)
        Spacer(androidx.compose.foundation.layout.c_2.n(Modifier, 6.dp))
        Text("Läs ett brev eller en PDF")
    }
    val myCasesButton: @Composable RowScope.() -> Unit = {
        Text("Mina ärenden")
    }
    val retryFetchButton: @Composable RowScope.() -> Unit = {
        Text("Försök hämta igen")
    }
    /**
     * Shows the same label as myCasesButton but with a leading icon, so choose by whether the
     * screen wants the icon.
     */
    val myCasesTextButton: @Composable RowScope.() -> Unit = {
        Icon(m8.e_2.r(), contentDescription = null)
        Spacer(androidx.compose.foundation.layout.c_2.n(Modifier, 6.dp))
        Text("Mina ärenden")
    }
    val documentsAndVersionsButton: @Composable RowScope.() -> Unit = {
        Icon(m8.e_2.u(), contentDescription = null)
        Spacer(androidx.compose.foundation.layout.c_2.n(Modifier, 8.dp))
        Text("Dokument och versioner")
    }
    val reviewMyChangesButton: @Composable RowScope.() -> Unit = {
        Text("Se över mina ändringar")
    }
    val saveMyPlanButton: @Composable RowScope.() -> Unit = {
        Text("Spara min plan")
    }
    val fetchCurrentVersionButton: @Composable RowScope.() -> Unit = {
        Text("Hämta aktuell version")
    }
    val addDateToCalendarButton: @Composable RowScope.() -> Unit = {
        Text("Lägg datumet i min kalender")
    }
    /**
     * Uses the Material Icons.Filled.Call vector directly, while the other icon buttons obtain
     * their icons through calls on other objects.
     */
    val prepareAiCallButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Call, contentDescription = null)
        Spacer(androidx.compose.foundation.layout.c_2.n(Modifier, 8.dp))
        Text("Förbered AI-samtal")
    }
}
