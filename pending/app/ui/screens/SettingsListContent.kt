/*
 * Renders the settings screen as a column of fixed headings followed by blocks for profile, voice,
 * guidance, accessibility, support, account, data, call style, features, privacy and personal
 * data. The instance is called from inside a Column and receives that ColumnScope, which it needs
 * for the column-scoped AnimatedVisibility that shows the profile details. Values are read from
 * the captured uiState and account state. User changes leave through the MutableState holders and
 * the callbacks, which are handed to the section composables as given.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.bridge.model.AuthState
import app.voice3.CallAssistantUiState
import app.contacts.Municipality
import app.ui.icons.VoiceIcon
import app.ui.icons.common.OpenIcon
import app.ui.settings.AccessibilitySettingsCard

/**
 * Plain values such as showProfile, consentGiven and calmFlow are fixed for an instance, so
 * showing different ones needs a new instance. The MutableState fields let the sections read and
 * write shared flags that trigger recomposition.
 */
class SettingsListContent(
    private val showProfile: Boolean,
    private val consentGiven: Boolean,
    private val visibleState: MutableState<Boolean>,
    private val consentState: MutableState<Boolean>,
    private val uiState: CallAssistantUiState,
    private val onVoiceClick: () -> Unit,
    private val onSelectAuthority: suspend (Municipality) -> Unit,
    private val onAuthorityClick: (String?) -> Unit,
    private val onGuidanceClick: (String) -> Unit,
    private val onPrivacyAction: () -> Unit,
    private val onPrivacyNavigate: (String, String, Boolean) -> Unit,
    private val calmFlow: Boolean,
    private val onFlowChange: () -> Unit,
    private val guidanceEnabled: MutableState<Boolean>,
    private val accountState: AuthState.SignedIn,
    private val loggedInState: MutableState<Boolean>,
    private val accountVisible: MutableState<Boolean>,
    private val onToneSelect: (String) -> Unit,
    private val onPaceSelect: (String) -> Unit,
    private val onFeaturesChange: (Int, Int) -> Unit,
    private val onPrivacyItem: (String) -> Unit,
    private val onDataItem: (String) -> Unit,
    private val onDataConsent: (String) -> Unit,
    private val onIntegrityAction: () -> Unit,
    private val onExportAction: () -> Unit,
    private val onResetAction: () -> Unit,
    private val onBackupAction: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The color scheme is read once and reused for the three heading texts so they follow the
        // current theme.
        val contentColors = MaterialTheme.colorScheme
        Text(
            text = "PROFIL OCH STÖD",
            color = contentColors.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = "Anpassa VOXA",
            color = contentColors.onBackground,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.headlineSmall,
        )
        Text(
            text = "Här väljer du språk, tillgänglighet, samtycken och vilken röst VOXA ska använda.",
            color = contentColors.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(14.dp))
        // When showProfile is false the whole profile block, including its trailing spacer, is
        // skipped, so visibleState is neither read nor toggled here.
        if (showProfile) {
            // Opens or closes the profile details below the header
            val onToggleProfile = remember(visibleState, consentState) {
                {
                    // Keyed on both holders, so the lambda is rebuilt only if a different state
                    // object is passed in. Each tap also clears consentState; for example, visible
                    // false with consent true becomes visible true with consent false.
                    visibleState.value = !visibleState.value
                    consentState.value = false
                }
            }
            ProfileHeader(consentGiven, onToggleProfile)
            // Both fades use motionDurationMillis() as their tween length, and the details leave
            // composition once the exit fade has finished.
            scope.AnimatedVisibility(
                visible = visibleState.value,
                enter = fadeIn(tween(motionDurationMillis())),
                exit = fadeOut(tween(motionDurationMillis())),
            ) {
                ProfileDetails(consentGiven, visibleState, consentState, guidanceEnabled)
            }
            Spacer(Modifier.height(14.dp))
        }
        // The summary text comes from voiceSummary(uiState), so it reflects the state captured in
        // this instance.
        SettingsNavigationRow(
            VoiceIcon,
            "Röst och samtal",
            voiceSummary(uiState),
            onVoiceClick,
            OpenIcon,
            "Öppna röstval",
        )
        Spacer(Modifier.height(14.dp))
        SettingsSection("VOXA", "Tillgänglig guidning") {
            GuidanceSettings(uiState, onGuidanceClick)
        }
        Spacer(Modifier.height(14.dp))
        // The accessibility card gets onGuidanceClick as well as the authority callbacks, so
        // guidance taps from this card and from the guidance section above reach the same handler.
        AccessibilitySettingsCard(uiState.accessibility, onSelectAuthority, onAuthorityClick, onGuidanceClick)
        Spacer(Modifier.height(14.dp))
        SupportSettingsPanel(uiState.supportProfile, uiState.trustSettings, onPrivacyAction, onPrivacyNavigate)
        Spacer(Modifier.height(14.dp))
        SettingsSection("Konto", "Din inloggning") {
            AccountSettings(accountState, loggedInState, accountVisible)
        }
        Spacer(Modifier.height(14.dp))
        // There is no Spacer between DataSettingsPanel, CalmFlowSetting and the SettingsSection
        // blocks that follow, unlike the 14.dp gaps used above.
        DataSettingsPanel(uiState)
        CalmFlowSetting(calmFlow, onFlowChange)
        SettingsSection("Samtalsstil", "Språk, ton och lugnare flöde") {
            CallStyleSettings(uiState, onToneSelect, onPaceSelect)
        }
        SettingsSection("Tillåt funktioner", "Du väljer vad VOXA får göra") {
            FeaturePermissions(uiState, onFeaturesChange)
        }
        SettingsSection("Röst", "Hur VOXA låter i samtal") {
            VoiceSettings(uiState)
        }
        SettingsSection("Integritet", "Data på telefonen") {
            PrivacySettings(uiState, onPrivacyItem, onDataItem, onDataConsent, onIntegrityAction)
        }
        SettingsSection("Min data", "Export och återställning") {
            // accountState is passed here as well as to the account section, so both read the same
            // signed-in state.
            MyDataSettings(accountState, onExportAction, onResetAction, onBackupAction)
        }
    }

}
