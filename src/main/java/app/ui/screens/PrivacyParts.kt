package app.ui.screens

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.lifecycle.ViewModelProvider
import app.bridge.model.SignedIn
import app.voice3.CallAssistantUiState
import app.voice3.ConversationViewModel

// The account and data pages' parts: AccountScreenLambda's labels and data management block, the
// portable archive's password and file choice, the pages' status lines, and the Settings page's
// data and account sections with the ways into the data routes.

/** AccountScreenLambda's button labels. */
object AccountButtonContent {
    @JvmField val exportLabel: @Composable RowScope.() -> Unit = { Text("Exportera") }
    @JvmField val importLabel: @Composable RowScope.() -> Unit = { Text("Importera") }
    @JvmField val restoreLabel: @Composable RowScope.() -> Unit = { Text("Återställ") }
}

/** The data management block between import and restore: the status, then the actions. */
fun DataManagementSection(
    summaryContent: Function2<Composer, Int, Unit>,
    actionContent: Function2<Composer, Int, Unit>,
    composer: Composer,
    changed: Int,
) = runIn(composer) {
    summaryContent(currentComposer, 0)
    actionContent(currentComposer, 0)
}

/**
 * The app's state where a data page is handed only its callbacks: the activity's view model, the
 * one the root screen shows.
 */
@Composable
private fun appState(): CallAssistantUiState {
    val activity = LocalContext.current as ComponentActivity
    val viewModel = remember(activity) { ViewModelProvider(activity)[ConversationViewModel::class.java] }
    return viewModel.uiState.collectAsState().value
}

/** What the data jobs report: the one running, their outcome and their errors. */
@Composable
fun DataOperationStatus(state: CallAssistantUiState) {
    if (state.isDataOperationInProgress || state.archiveOperationRunning) Text("Arbetar …")
    listOfNotNull(state.dataOperationStatus, state.statusMessage, state.message).forEach { Text(it) }
    listOfNotNull(state.dataOperationError, state.error).forEach { Text(it, color = MaterialTheme.colorScheme.error) }
}

/** The status lines of a page that is not handed the state. */
@Composable
fun DataOperationStatus() = DataOperationStatus(appState())

/**
 * The portable encrypted archive: its password, then the place it is written to (create-document)
 * or read from (open-document); the chosen place and the password go to [onChosen] (uri, password).
 */
@Composable
fun PortableArchiveAction(export: Boolean, onChosen: (Any?, Any?) -> Any?) {
    var password by rememberSaveable { mutableStateOf("") }
    val create = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri: Uri? ->
        if (uri != null) onChosen(uri, password)
    }
    val open = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) onChosen(uri, password)
    }
    ArchivePasswordField(password) { password = it }
    OutlinedButton(
        onClick = { if (export) create.launch("voxa-arkiv.vxport") else open.launch(arrayOf("*/*")) },
        modifier = Modifier.fillMaxWidth(),
    ) { Text(if (export) "Spara portabel kopia" else "Välj fil att importera") }
}

@Composable
private fun ArchivePasswordField(password: String, onChange: (String) -> Unit) = OutlinedTextField(
    value = password,
    onValueChange = onChange,
    label = slotOf(LabelTextContent.archivePasswordLabel),
    visualTransformation = PasswordVisualTransformation(),
    modifier = Modifier.fillMaxWidth(),
)

/**
 * The AccountData page (showOptionsPanel): AccountScreenLambda's section, whose export makes the
 * local backup, import reads a portable archive, data management block shows the status and writes
 * a portable archive, and restore takes the latest local backup; then the deletion section.
 */
@Composable
fun AccountDataContent(
    onBackup: () -> Unit,
    onImportFile: (Any?, Any?) -> Any?,
    onExportFile: (Any?, Any?) -> Any?,
    onRestore: () -> Unit,
    onReset: () -> Unit,
) {
    var password by rememberSaveable { mutableStateOf("") }
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) onImportFile(uri, password)
    }
    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri: Uri? ->
        if (uri != null) onExportFile(uri, password)
    }
    val summary: @Composable () -> Unit = { DataOperationStatus() }
    val actions: @Composable () -> Unit = {
        ArchivePasswordField(password) { password = it }
        OutlinedButton(onClick = { exportLauncher.launch("voxa-arkiv.vxport") }, modifier = Modifier.fillMaxWidth()) {
            Text("Spara portabel kopia")
        }
    }
    @Suppress("UNCHECKED_CAST")
    AccountScreenLambda(
        onBackup, { importLauncher.launch(arrayOf("*/*")) },
        summary as Function2<Composer, Int, Unit>, actions as Function2<Composer, Int, Unit>, onRestore, 1,
    ).invoke(Unit, currentComposer, 0)
    DataDeletionSection(onReset)
}

/**
 * The Settings page's data and account parts: "Min data" (backupContent: a local copy, its
 * restore, and for a signed-in user the account backend's export), "Konto" (signing out and the
 * account's erasure, each asking once more, and the membership page), and the rows into the data routes.
 */
internal fun privacySettings(
    state: CallAssistantUiState,
    onSaveCopy: () -> Any?,
    onRestore: () -> Any?,
    onAccountExport: () -> Any?,
    onSignOut: () -> Any?,
    onErase: () -> Any?,
    onOpen: (String) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    SectionSurface("Min data", "Export och återställning") {
        backupContent({ onSaveCopy() }, { onRestore() }, state.firebaseAuthState as? SignedIn, { onAccountExport() })(this)
        DataOperationStatus(state)
    }
    SectionSurface("Konto", "Din inloggning") {
        var confirmErase by remember { mutableStateOf(false) }
        var confirmSignOut by remember { mutableStateOf(false) }
        // "Logga ut?" with what it clears (AccountSettingsContent's logoutPrompt and warning) takes the button's place.
        if (!confirmSignOut) {
            Button(onClick = { confirmSignOut = true }, modifier = Modifier.fillMaxWidth()) { ComposableContent.LogoutButton(this) }
        } else {
            slotOf(AccountSettingsContent(22))()
            slotOf(AccountSettingsContent(23))()
            Button(onClick = { confirmSignOut = false; onSignOut() }, modifier = Modifier.fillMaxWidth()) { ComposableContent.LogoutButton(this) }
            OutlinedButton(onClick = { confirmSignOut = false }, modifier = Modifier.fillMaxWidth()) { ComposableContent.CancelButton(this) }
        }
        OutlinedButton(onClick = { confirmErase = true }, modifier = Modifier.fillMaxWidth()) { ComposableContent.DeleteAccountButton(this) }
        if (confirmErase) {
            slotOf(AccountSettingsContent(24))()
            slotOf(AccountSettingsContent(25))()
            Button(onClick = { confirmErase = false; onErase() }, modifier = Modifier.fillMaxWidth()) { ComposableContent.DeleteAllButton(this) }
            OutlinedButton(onClick = { confirmErase = false }, modifier = Modifier.fillMaxWidth()) { ComposableContent.CancelButton(this) }
        }
        // The membership page (the Subscription route), which no recovered page opens.
        AssistantScreens.InfoCard(Icons.Filled.Lock, "Medlemskap", "Abonnemang, köp och användning", { onOpen(AppRoute.Subscription.route) }, Icons.AutoMirrored.Filled.ArrowForward, "Öppna Medlemskap")
    }
    // The data routes, under the titles their pages show.
    listOf(
        AppRoute.AccountData to ("Account/Data Management" to "Export, import, restore och radering"),
        AppRoute.DataExport to ("Data Export" to "Krypterat lokalt arkiv"),
        AppRoute.DataImport to ("Data Import" to "Återställ senast skapade lokala backup"),
        AppRoute.DataDeletion to ("Data Deletion" to "Radera lokal användardata"),
        AppRoute.Diagnostics to ("Diagnostics" to "Icke-känslig produktstatus"),
        AppRoute.SecurityCenter to ("Security Center" to "Kryptering, loggar och retention"),
        AppRoute.TrustCenter to ("Trust Center" to "Vad VOXA sparar och inte sparar"),
    ).forEach { (route, text) ->
        AssistantScreens.InfoCard(Icons.Filled.Lock, text.first, text.second, { onOpen(route.route) }, Icons.AutoMirrored.Filled.ArrowForward, "Öppna ${text.first}")
    }
}
