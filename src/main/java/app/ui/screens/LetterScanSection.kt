package app.ui.screens

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.voice3.CallAssistantUiState
import app.voice3.ConversationViewModel
import app.voice3.readPickedFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Goal page's letter scan: "Fota brev" photographs a letter behind the profile's AI
 * consent (CameraLaunchAction 0), the photo goes to the intent backend (ActionReference 1,
 * DocumentScanCoroutine) and its answer shows as ORVENA's card (DocumentCardContent), whose
 * button hands the suggested goal to the page and the letter's number, if it has one, to the call
 * setup as its recipient ("Ring ORVENA").
 */
@Composable
internal fun LetterScanSection(uiState: CallAssistantUiState, onUseGoal: (String) -> Unit, setup: CallSetupState) {
    val context = LocalContext.current
    // The activity's view model, as the root screen has it.
    val viewModel: ConversationViewModel = viewModel(context as ComponentActivity)
    val scope = rememberCoroutineScope()
    val cameraError = remember { mutableStateOf<String?>(null) }
    val cameraImageUri = remember { mutableStateOf<Uri?>(null) }
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val uri = cameraImageUri.value
        cameraImageUri.value = null
        if (taken && uri != null) {
            scope.launch {
                runCatching { withContext(Dispatchers.IO) { readPickedFile(context, uri).also { uri.path?.let { File(it).delete() } } } }
                    .onSuccess { (name, bytes) -> ActionReference(viewModel, 1)(name, "image/jpeg", bytes) }
                    .onFailure { cameraError.value = "Bilden kunde inte läsas." }
            }
        }
    }
    val owl = uiState.owlIntent
    Card(Modifier.fillMaxWidth().padding(top = 16.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Har du fått ett brev?", style = MaterialTheme.typography.titleMedium)
            OutlinedButton(
                onClick = { launchCamera(uiState, cameraError, context, camera, cameraImageUri) },
                modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
                enabled = !owl.working,
            ) { Text("Fota brev") }
            cameraError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
        if (owl.working || owl.lastResult != null || owl.error != null) {
            val result = owl.lastResult
            val actions = LocalCallActions.current
            DocumentCardContent(owl.working, owl.error, result, {
                result?.let {
                    onUseGoal(it.suggestedGoal)
                    // The letter's number becomes the call's recipient, as a number picked in the directory does.
                    it.phoneNumberE164?.takeIf(String::isNotBlank)?.let { number ->
                        setup.recipient.value = number
                        actions?.onRecipientChange?.invoke(number)
                    }
                }
            }, owl.workingLabel)(this)
        }
    }
}

/** CameraLaunchAction 0: the camera opens only with the profile's AI consent and a place for the photo. */
private fun launchCamera(
    uiState: CallAssistantUiState,
    cameraError: MutableState<String?>,
    context: Context,
    cameraLauncher: ActivityResultLauncher<Uri>,
    cameraImageUri: MutableState<Uri?>,
) {
                // Reading letters with the camera needs AI consent from the profile first.
                if (!uiState.settings.consents.aiProcessing) {
                    cameraError.value = "AI-samtycke krävs i Profil innan ZENTO får läsa brev."
                } else {
                    // Any failure to create the image uri shows an error message instead of
                    // crashing; the launcher starts only with a uri.
                    runCatching { createCameraImageUri(context) }
                        .onSuccess { uri ->
                            cameraError.value = null
                            cameraImageUri.value = uri
                            cameraLauncher.launch(uri)
                        }
                        .exceptionOrNull()
                        ?.let { error ->
                            cameraError.value = error.message ?: "Kunde inte öppna kameran."
                        }
                }
}

/**
 * A new file in the app's cache for the camera to write the photo to; it is deleted once read.
 * (On a device this would be a FileProvider Uri; the Robolectric host hands file Uris through.)
 */
internal fun createCameraImageUri(context: Context): Uri {
    val dir = File(context.cacheDir, "scans").apply { mkdirs() }
    return Uri.fromFile(File.createTempFile("letter-", ".jpg", dir))
}

/** A labelled detail of the intent card (deadline, phone). */
@Composable
internal fun DetailRow(label: String, value: String) {
    Text("$label: $value", style = MaterialTheme.typography.bodyMedium)
}
