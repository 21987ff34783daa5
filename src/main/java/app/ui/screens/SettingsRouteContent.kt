package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.voice3.CallAssistantUiState

/**
 * The Settings route's page (AssistantScreens.showStrategyDetails) as far as its parts are back:
 * SettingsListContent's heading and its "Röst och samtal" row, which opens the voice choice
 * (onOpenVoice, the VoiceProfile route). Its other sections wait in pending/ with that class.
 */
internal fun settingsScreen(
    state: CallAssistantUiState,
    onOpenVoice: () -> Any?,
): @Composable ColumnScope.() -> Unit = {
    val colors = MaterialTheme.colorScheme
    Text(
        text = "PROFIL OCH STÖD",
        color = colors.primary,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelSmall,
    )
    Text(
        text = "Anpassa VOXA",
        color = colors.onBackground,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.headlineSmall,
    )
    Text(
        text = "Här väljer du språk, tillgänglighet, samtycken och vilken röst VOXA ska använda.",
        color = colors.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
    AssistantScreens.InfoCard(
        Icons.Filled.Call,
        "Röst och samtal",
        selectedVoiceName(state),
        onOpenVoice,
        Icons.AutoMirrored.Filled.ArrowForward,
        "Öppna röstval",
    )
}
