/*
 * Builds the Settings page as a column-scope lambda. settingsScreen emits the header texts and the
 * voice card, which shows the name from selectedVoiceName. It then calls settingsSections, which
 * adds the account line, the call-style, accessibility, consent and privacy sections, and the
 * search and help cards. Every change leaves the page only through SettingsActions, whose
 * callbacks do nothing by default, so the page can be shown with none of them wired. Switches and
 * chips hold no state of their own: a toggle shows only once the caller passes a new state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.bridge.model.SignedIn
import app.support.ConsentType
import app.support.Language
import app.voice3.CallAssistantUiState

/**
 * The Settings route's page (AssistantScreens.showStrategyDetails), as SettingsListContent lays it
 * out: its heading and the "Röst och samtal" row, which opens the voice choice (onOpenVoice, the
 * VoiceProfile route), then the sections below (settingsSections).
 */
internal fun settingsScreen(
    state: CallAssistantUiState,
    onOpenVoice: () -> Any?,
    actions: SettingsActions = SettingsActions(),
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
    settingsSections(state, actions)
}

/**
 * The settings page's writers, as the Settings route hands them on: onOption takes an
 * AccessibilityOption or a ConsentType with its new flag (AccessibilityToggleHandler's onChange),
 * the others one value each.
 */
internal class SettingsActions(
    val onOption: (Any, Boolean?) -> Unit = { _, _ -> },
    val onLanguage: (Language) -> Unit = {},
    val onCalmMode: (Boolean) -> Unit = {},
    val onEncryptedStorage: (Boolean) -> Unit = {},
    val onAutoDeleteTranscripts: (Boolean) -> Unit = {},
    val onOpenRoute: (String) -> Unit = {},
)

/**
 * SettingsListContent's sections: who is signed in, the call style (language, calmer flow), the
 * accessibility switches, the consents (ReviewScreenContent 2) and the data on the phone
 * (SettingsSections' security switches).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ColumnScope.settingsSections(state: CallAssistantUiState, actions: SettingsActions) {
    // Every switch below reads its checked value from this one settings snapshot.
    val settings = state.settings
    // Who is signed in; the account's own section (sign-out, erasure) follows with the data parts.
    val account = state.firebaseAuthState as? SignedIn
    // The as? cast gives null for any auth state other than SignedIn. The line then falls back
    // from display name to email to a fixed label, so it always shows a value.
    AssistantScreens.showLabeledValue("Inloggad som", account?.displayName ?: account?.email ?: "VOXA-användare")
    SectionSurface("Samtalsstil", "Språk, ton och lugnare flöde") {
        // SearchContent's language chips (its last kind).
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Chips compare languages by identity, so the profile's language shows as selected
            // only if it is the same instance as the one in Language.all.
            Language.all.forEach { language ->
                FilterChip(settings.profile.language === language, { actions.onLanguage(language) }, { Text(language.label) })
            }
        }
        // The calm-flow switch writes through onCalmMode directly, while the accessibility
        // switches below go through onOption.
        SettingsSwitchRow("Mindre rörelse", "Lugnare flöde med färre animationer.", settings.cognitiveAccessibilityMode, actions.onCalmMode)
    }
    SectionSurface("Tillgänglighet", "Text, kontrast och knappar") {
        // Each AccessibilityToggleHandler wraps onOption with a number, 0 to 2 in the order of
        // these three rows, that tells it which switch changed. Reordering the rows without
        // changing the numbers would send a toggle to the wrong option.
        SettingsSwitchRow("Större text", "Text 25 % större i hela appen.", settings.largeTextEnabled, AccessibilityToggleHandler(actions.onOption, 0))
        SettingsSwitchRow("Hög kontrast", "Tydligare text och kanter.", settings.highContrastEnabled, AccessibilityToggleHandler(actions.onOption, 1))
        SettingsSwitchRow("Större knappar", "Större ytor att trycka på.", settings.largeControlsEnabled, AccessibilityToggleHandler(actions.onOption, 2))
    }
    // Each consent switch calls onOption with the ConsentType itself and the new flag. Below them,
    // at most the first six consentLog entries are listed. Each shows a minute-precision timestamp
    // in the device's time zone, the consent label, and on or off. For example, createdAtMillis 0
    // on a UTC device reads 1970-01-01 00:00.
    SectionSurface("Tillåt funktioner", "Du väljer vad VOXA får göra") {
        // One switch per consent, in declaration order; each choice is logged.
        ConsentType.entries.forEach { type ->
            SettingsSwitchRow(type.label, "Du kan slå av detta när som helst.", settings.consents.isGranted(type)) { actions.onOption(type, it) }
        }
        // The consent log: the latest choices, newest first.
        state.consentLog.take(6).forEach { entry ->
            Text(
                "${java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale("sv")).format(java.util.Date(entry.createdAtMillis))}: ${entry.type.label} ${if (entry.granted) "på" else "av"}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
    // Both privacy switches read settings.security and pass only the new flag to their own
    // callback.
    SectionSurface("Integritet", "Data på telefonen") {
        SettingsSwitchRow("Krypterad lagring", "Skyddar känslig lokal information.", settings.security.encryptedStorage, actions.onEncryptedStorage)
        SettingsSwitchRow("Auto-radera transkript", "Tar bort samtalsloggar automatiskt när funktionen är vald.", settings.security.autoDeleteTranscripts, actions.onAutoDeleteTranscripts)
    }
    // The case search with its saved searches, and the help, each on its own route.
    AssistantScreens.InfoCard(
        Icons.Filled.Search, "Sök i ärenden", "Sök bland dina ärenden och sparade sökningar",
        { actions.onOpenRoute(AppRoute.Search.route) }, Icons.AutoMirrored.Filled.ArrowForward, "Öppna sökning",
    )
    // Both cards navigate by handing a route string to onOpenRoute; the page itself holds no
    // navigation controller.
    AssistantScreens.InfoCard(
        Icons.Filled.Info, "Hjälp", "Vanliga frågor och guiden",
        { actions.onOpenRoute(AppRoute.Help.route) }, Icons.AutoMirrored.Filled.ArrowForward, "Öppna hjälp",
    )
}

/** A switch row with a title and a line below it; the whole row switches. */
@Composable
private fun SettingsSwitchRow(title: String, subtitle: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    // toggleable makes the whole row a single click target that is announced as a switch.
    Row(
        Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = onChange),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the texts take the remaining width and wrap, which keeps the switch at
        // the row's end.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // The Switch gets no onCheckedChange, so it only shows the state and takes no clicks of
        // its own. That avoids a second toggle on top of the row's.
        Switch(checked, null)
    }
}
