/*
 * Holds a fixed set of Compose content blocks, mostly Swedish button labels and list lines, behind
 * one callable class. The kind number chosen at construction selects the block that invoke draws.
 * The companion holds one instance per kind, so each field's number must match its when branch.
 * Calling invoke inside a composable draws that block into whatever layout the caller supplies.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List

/** Shared content of buttons, list items and sections; [kind] picks which one is drawn. */
class ComposableContent(private val kind: Int) {
    @Composable
    operator fun invoke(scope: Any?) {
        // Any kind outside 0 to 28 falls to the else branch, so the companion's kind 29 and any
        // other unmatched number all draw the encrypted-export label.
        when (kind) {
            0 -> {
                Text("Radera konto och all data")
            }
            1 -> {
                Text("Radera all lokal användardata")
            }
            2 -> {
                Text("Exportera")
            }
            3 -> {
                Text("Återställ")
            }
            4 -> {
                Text("Exportera data från servern (konto)")
            }
            5 -> {
                Text("Logga ut")
            }
            6 -> {
                Text("Avbryt")
            }
            // No progress value is passed, so the bar runs indeterminately and stretches to the
            // full width the caller's layout allows.
            7 -> {
                LinearProgressIndicator(
                            modifier = Modifier.fillMaxWidth()
                        )
            }
            8 -> {
                Text("Radera allt")
            }
            9 -> {
                // Draws the same text as kind 6, through a separate instance.
                Text("Avbryt")
            }
            10 -> {
                Text("Försök igen")
            }
            11 -> {
                // Icon, 8 dp spacer and text sit side by side only when the caller's scope lays
                // children out horizontally, as a button's row content does. The icon has no
                // content description, which leaves the text to name the action for accessibility.
                Icon(Icons.AutoMirrored.Filled.List, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text("Mina ärenden")
            }
            // Colours and type styles in kinds 12 to 14 come from the current MaterialTheme, so
            // these lines follow theme changes such as dark mode.
            12 -> {
                Text("DIN RÖST I VOXA", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
            }
            13 -> {
                Text("Välj hur VOXA låter", color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.headlineSmall)
            }
            14 -> {
                Text("Samtalsrösten används i riktiga 46elks-samtal. Du kan välja River, en annan ElevenLabs-röst eller skapa en egen.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            }
            15 -> {
                Text("Uppdatera")
            }
            16 -> {
                // Uses the same icon, spacer and text layout as kind 11, with the same list icon.
                Icon(Icons.AutoMirrored.Filled.List, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text("Ladda upp ljud")
            }
            17 -> {
                Text("Hämta röster")
            }
            18 -> {
                Text("Godkänn inspelning av min egen röst")
            }
            19 -> {
                Text("Återkalla röstprofilsamtycke")
            }
            20 -> {
                Text("Lyssna lokalt")
            }
            21 -> {
                Text("Radera")
            }
            22 -> {
                Text("Skapa")
            }
            23 -> {
                Text("Senare")
            }
            24 -> {
                Text("Lyssna")
            }
            25 -> {
                Text("Hantera abonnemang i Google Play")
            }
            26 -> {
                Text("Uppdatera och återställ köp")
            }
            27 -> {
                // The three question-and-answer pairs are emitted in order with no wrapping
                // container, so the caller's layout decides how they stack.
                AssistantScreens.showLabeledValue(
                        title = "Kan VOXA lyssna på vanliga telefonsamtal?",
                        value = "Android begränsar tvåvägsljud. VOXA använder mikrofon/manuell transkript när det är tillåtet och tydligt."
                    )
                AssistantScreens.showLabeledValue(
                        title = "Är AI-svaren juridiska råd?",
                        value = "Nej. VOXA separerar fakta, antaganden och osäkerhet och ska inte ersätta professionell rådgivning."
                    )
                AssistantScreens.showLabeledValue(
                        title = "Var sparas data?",
                        value = "Lokalt i Room/DataStore och krypterad app-privat backup tills extern sync/backuptjänst konfigureras."
                    )
            }
            28 -> {
                // The card's body is the FAQ above (index 27), shared rather than a new lambda per
                // recomposition.
                SectionSurface(title = "Help Center", subtitle = "FAQ och säkra begränsningar") { LegalFaqSection(this) }
            }
            else -> {
                Text("Skapa krypterad lokal export")
            }
        }
    }

    companion object {
        @JvmField val DeleteAccountButton = ComposableContent(0)
        @JvmField val DeleteLocalDataButton = ComposableContent(1)
        @JvmField val ExportButton = ComposableContent(2)
        @JvmField val ResetButton = ComposableContent(3)
        @JvmField val ExportServerDataButton = ComposableContent(4)
        @JvmField val LogoutButton = ComposableContent(5)
        @JvmField val CancelButton = ComposableContent(6)
        @JvmField val AnimatedVisibilityContent = ComposableContent(7)
        @JvmField val DeleteAllButton = ComposableContent(8)
        @JvmField val CancelTextButton = ComposableContent(9)
        @JvmField val RetryButton = ComposableContent(10)
        @JvmField val MyCasesButton = ComposableContent(11)
        @JvmField val VoiceHeaderItem = ComposableContent(12)
        @JvmField val ChooseVoiceRentalItem = ComposableContent(13)
        @JvmField val VoiceNoteItem = ComposableContent(14)
        @JvmField val UpdateButton = ComposableContent(15)
        @JvmField val UploadAudioButton = ComposableContent(16)
        @JvmField val FetchVoicesButton = ComposableContent(17)
        @JvmField val ConfirmOwnRecordingButton = ComposableContent(18)
        @JvmField val RevokeVoiceConsentButton = ComposableContent(19)
        @JvmField val ListenLocallyButton = ComposableContent(20)
        @JvmField val DeleteButton = ComposableContent(21)
        @JvmField val CreateButton = ComposableContent(22)
        @JvmField val LaterButton = ComposableContent(23)
        @JvmField val ListenButton = ComposableContent(24)
        @JvmField val ManageSubscriptionButton = ComposableContent(25)
        @JvmField val UpdateAndResetPurchaseButton = ComposableContent(26)
        /**
         * Kind 28 draws this same instance inside its card, so any edit to these FAQ entries shows
         * up in both places.
         */
        @JvmField val LegalFaqSection = ComposableContent(27)
        @JvmField val HelpCenterScreen = ComposableContent(28)
        @JvmField val CreateEncryptedExportButton = ComposableContent(29)
    }
}
