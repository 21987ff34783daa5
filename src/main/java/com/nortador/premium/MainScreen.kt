/*
 * Root composable. It obtains the ConversationViewModel, mirrors its uiState into a remembered
 * holder and sets up the microphone permission request. It passes all of these to the ui.screens
 * MainScreen, rendered inside ContentStyle.Content, which gets the display flags from the current
 * settings.
 */
package com.nortador.premium

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.component.PermissionState
import app.voice3.ConversationViewModel

/**
 * The app's root: the conversation view model from the activity's Hilt factory, its state, and the
 * microphone request, handed to the decompiled root screen, which routes from there.
 */
@Composable
fun MainScreen(permissionState: PermissionState) {
    // The cast throws unless this composable is hosted by MainActivity.
    val activity = LocalContext.current as MainActivity
    val viewModel: ConversationViewModel = viewModel()
    val state = remember(viewModel) { i0.d_2.N(viewModel.uiState.value, null) }
    // The holder starts from the current value, and this effect copies each new emission into it
    // for as long as the view model stays the same.
    LaunchedEffect(viewModel) { viewModel.uiState.collect { state.value = it } }
    // The answer is recorded, so a later refusal without rationale reads as permanently denied.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        activity.onMicrophoneAnswered()
    }
    // A permanently denied permission opens this app's system settings page; in every other state
    // the system permission dialog is launched.
    val onRequestPermission = {
        if (permissionState == PermissionState.PermanentlyDenied) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)),
            )
        } else {
            launcher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }
    // Rebuilt only when the view model or the permission state changes. The flag passed on is true
    // only for PermissionState.Granted.
    val screen = remember(viewModel, permissionState) {
        app.ui.screens.MainScreen(viewModel, activity, permissionState == PermissionState.Granted, onRequestPermission, state)
    }
    // The VOXA theme applies the stored display choices: larger text, higher contrast, larger touch
    // targets, and the calmer mode published to what it wraps.
    val settings = viewModel.uiState.collectAsState().value.settings
    ui.content.ContentStyle.Content(
        settings.largeTextEnabled,
        settings.highContrastEnabled,
        settings.largeControlsEnabled,
        settings.cognitiveAccessibilityMode,
        composition.ComposableLambda { screen(i0.p_2(currentComposer), 0) },
        runtime.Composer(currentComposer),
        0,
    )
}
