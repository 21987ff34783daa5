package app.ui.screens

import android.view.View
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.lifecycle.viewModelScope
import app.voice3.ConversationViewModel
import app.voice3.DocumentAnalysisCoroutine
import app.voice3.ProfileSaveCoroutine
import app.voice3.BridgeCallCoroutine
import app.voice3.VoiceProfileViewModel
import app.voice3.CustomerPresentationMode
import app.voice4.BackendIntentClient
import app.archive.FunctionDispatcher
import app.ui.dragdrop.ShadowBuilder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.security.MessageDigest
import java.util.UUID

        2 -> {
            val name = p1 as String
            val label = p2 as String
            val audience = p3 as CustomerPresentationMode
            val model = receiver as ConversationViewModel
            // Without a signed-in state nothing happens and no error is shown.
            val authState = model.uiStateHolder.state.value.firebaseAuthState as? SignedIn
            if (authState != null) {
                val uid = authState.uid
                model.uiState.update {
                    it.copy(
                        customerPresentationProfile = it.customerPresentationProfile.copy(saving = true),
                        error = null
                    )
                }
                model.viewModelScope.launch {
                    ProfileSaveCoroutine(
                        model = model,
                        displayName = name,
                        companyName = label,
                        audience = audience,
                        uid = uid
                    )
                }
            }
            Unit
        }

        else -> {
            // Only a missing transfer payload is accepted here.
            if (p1 != null) throw ClassCastException()
            val decorationSize = p2 as Size
            @Suppress("UNCHECKED_CAST")
            val drawDragDecoration = p3 as (DrawScope.() -> Unit)
            val view = receiver as View
            val resources = view.context.resources
            // Density takes both the display density and the font scale from the view's own
            // resources, so the drag shadow matches that view's screen.
            val density = Density(resources.displayMetrics.density, resources.configuration.fontScale)
            FunctionDispatcher.startDrag(
                view,
                null,
                ShadowBuilder(density, decorationSize, drawDragDecoration)
            )
        }
    }
}
