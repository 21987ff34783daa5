/*
 * Shows a two-level help guide inside a titled section. It first offers a button per topic, then
 * shows that topic's pages one at a time. Two saveable ints hold where the person is: topic (-1
 * while picking) and a zero-based page index. Picking a topic or going back resets the index to 0,
 * and the next-step button advances it. guidePages turns the topic index into that topic's fixed
 * list of pages.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/** One page of the help guide: a heading and what to do. */
private class GuidePage(val title: String, val body: String)

/**
 * The help guide (ComposeHelpers.helpGuideContent's topic part, which waits in pending/): the
 * person picks what they want to do, and the guide answers it page by page.
 */
@Composable
internal fun ColumnScope.HelpGuide() {
    // The chosen topic (-1: none yet) and the page within it survive recreation.
    var topic by rememberSaveable { mutableIntStateOf(-1) }
    /**
     * Zero-based, so it is shown as stepIndex + 1.
     */
    var stepIndex by rememberSaveable { mutableIntStateOf(0) }
    SectionSurface("VOXA hjälper dig", "Vi tar det steg för steg") {
        // Any pick sets a non-negative topic, so the next recomposition takes the page branch
        // instead of the picker.
        if (topic < 0) {
            Text("Vad vill du göra?", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
            Text("Välj en sak. Vi tar nästa steg tillsammans.", style = MaterialTheme.typography.bodyLarge)
            // A button's list index becomes the topic, so helpTopics' order must match the when
            // branches in guidePages. For example, index 1, the second label, opens the letter
            // pages.
            helpTopics.forEachIndexed { index, label ->
                OutlinedButton({ topic = index; stepIndex = 0 }, Modifier.fillMaxWidth()) { Text(label) }
            }
        } else {
            // The page list is rebuilt on each recomposition from the topic alone, so only the two
            // ints need saving.
            val pages = guidePages(topic)
            // The saved index is clamped to the last page.
            val page = pages[stepIndex.coerceAtMost(pages.lastIndex)]
            // With stepIndex 0 in a two-page topic, this line reads "Steg 1 av 2".
            Text("Steg ${stepIndex + 1} av ${pages.size}", style = MaterialTheme.typography.labelLarge)
            Text(page.title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
            Text(page.body, style = MaterialTheme.typography.bodyLarge)
            // Every topic has two pages, so lastIndex is 1. The button appears at stepIndex 0 and
            // is gone at 1, which leaves only "Tillbaka".
            if (stepIndex < pages.lastIndex) {
                Button({ stepIndex++ }, Modifier.fillMaxWidth()) { Text("Nästa steg") }
            }
            // The step is zeroed along with the topic, so the next topic starts at its first page.
            OutlinedButton({ topic = -1; stepIndex = 0 }, Modifier.fillMaxWidth()) { Text("Tillbaka") }
        }
    }
}

// The guide's topics, in its order (the read-aloud line names them).
private val helpTopics = listOf("Förbereda ett samtal", "Få hjälp med ett brev", "Se mina nästa steg", "Prata med VOXA")

/**
 * Topics 0 to 2 have their own branches. Any other value, including 3 from the fourth label, falls
 * to else.
 */
private fun guidePages(topic: Int): List<GuidePage> = when (topic) {
    // Topic 0 answers the first label, preparing a call.
    0 -> listOf(
        GuidePage("Vad vill du få hjälp med?", "Börja med en sak. Till exempel: Jag vill boka om min tid."),
        GuidePage("Du granskar innan det ringer", "Du väljer mottagare och kontrollerar planen. Inget samtal startar när du öppnar förberedelsen."),
    )
    // Topic 1 answers the second label, help with a letter.
    1 -> listOf(
        GuidePage("Börja med ditt brev", "Öppna Mina ärenden. Där kan du lägga till ett brev och få hjälp att förstå det."),
        GuidePage("Kontrollera det viktiga", "Jämför sammanfattning, nummer och sista datum med brevet. Spara och granska innan du förbereder ett samtal."),
    )
    // Topic 2 answers the third label, seeing the next steps.
    2 -> listOf(
        GuidePage("Ett ärende i taget", "Öppna det ärende du vill få hjälp med. Där finns ditt mål, din plan och nästa steg."),
        GuidePage("Utgå från ditt underlag", "Kontrollera rekommendationen mot ditt brev. Ett sparat datum betyder inte att ett meddelande har skickats."),
    )
    else -> listOf(
        GuidePage("Prata i lugn och ro", "Öppna röstläget och tryck själv på start. Det är en konversation inne i appen, inte ett telefonsamtal."),
        GuidePage("Du kan alltid pausa", "Pausa eller avsluta när du behöver. Förberedelser i röstläget skickas inte automatiskt till någon."),
    )
}
