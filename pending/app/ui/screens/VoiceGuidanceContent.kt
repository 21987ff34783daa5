/*
 * Builds two composable lambdas from plain functions. The first is a lazy-list item that shows the
 * in-app guide voice and lists the fetched TTS voices for choosing one. The second is a card body
 * that shows the active call voice and whether consent is ready. Neither holds state: every value
 * comes from the parameters, and a chosen voice is only reported through the conversation
 * callback, so the new selection appears only once the caller supplies updated state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.support.AssistantMode
import app.voice3.CallAssistantUiState

/** Listpost där guiderösten visas och kan väljas bland hämtade röster. */
fun voiceGuidanceContent(
    state: CallAssistantUiState,
    runtimeState: Boolean,
    conversation: (String) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    SectionSurface("VOXA:s guideröst", "Rösten som bara hörs inne i appen") {
        // Resolves the chosen voice id to a display name. The result is null when no id is set or
        // when the id matches no voice in ttsVoices.
        val selectedVoice =
            state.settings.owlGuideVoiceId?.let { selectedVoiceId ->
                state.ttsVoices.firstOrNull { voice -> voice.voiceId == selectedVoiceId }?.name
            }
        // Mode takes priority over the chosen voice. For example, with TextOnly set and a matching
        // voice chosen, the text-only message is still shown.
        val selectedVoiceLabel =
            when {
                state.settings.assistantMode == AssistantMode.Disabled -> "VOXA är inaktiverad i Profil."
                state.settings.assistantMode == AssistantMode.TextOnly -> "Endast text är valt i Profil."
                selectedVoice != null -> selectedVoice
                else -> "Standardröst för VOXA"
            }
        showLabeledValue("Vald guideröst", selectedVoiceLabel)
        // Röstlistan visas bara när VOXA talar med standardläget.
        if (state.settings.assistantMode == AssistantMode.Standard) {
            // In Standard mode with no fetched voices, a hint replaces the list.
            if (state.ttsVoices.isEmpty()) {
                Text(
                    "Hämta röster ovan för att välja en separat guideröst.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else {
                // Shows one banner per voice. A banner is marked selected when its id equals the
                // stored guide voice id, and all banners are disabled while runtimeState is true.
                // A click passes that voice's id to conversation.
                state.ttsVoices.forEach { voice ->
                    showStatusBanner(
                        voice = voice,
                        selected = state.settings.owlGuideVoiceId == voice.voiceId,
                        enabled = !runtimeState,
                        onClick = { conversation(voice.voiceId) },
                    )
                }
            }
        }
    }
}

/** Kortinnehåll med aktiv samtalsröst och status för samtycke. */
fun activeCallVoiceCardContent(
    voiceName: String,
    detail: String,
    consentReady: Boolean,
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // The top row places a fixed 56dp icon tile beside the two labels, with 14dp between them.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Surface(
                modifier = Modifier.size(56.dp),
                shape = RoundedCornerShape(18.dp),
                color = Color(0xFF62E0E2),
                content = VoiceGuidanceIcons.activeCall,
            )
            // weight(1f) gives the labels all the width left after the icon and gap, so a long
            // voice name wraps to two lines and is then ellipsized.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    "Aktiv samtalsröst",
                    color = Color(0xFFD4F0F2),
                    style = MaterialTheme.typography.bodySmall,
                )
                Text(
                    voiceName,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
        Spacer(Modifier.height(10.dp))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The detail text takes the remaining width on one line, so the status pill keeps its
            // natural size and the detail is cut with an ellipsis instead.
            Text(
                detail,
                Modifier.weight(1f),
                color = Color(0xFFD4F0F2),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
            // The pill's wording follows consentReady alone. Its background is translucent white
            // and its text uses the same light color as the labels.
            StatusPill(
                if (consentReady) "Samtycke klart" else "Samtycke krävs",
                Color.White.copy(alpha = 0.13f),
                Color(0xFFD4F0F2),
            )
        }
    }
}
