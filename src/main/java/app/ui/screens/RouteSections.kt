/*
 * Shared layout pieces for the route screens. ScreenList stacks sections in a padded, scrolling
 * column. SectionSurface and CardColumn draw the same full-width card with large shape and tonal
 * elevation, and InfoRow and SuggestionList fill such cards with text. StrategySection and
 * SummarySection wrap a strategy or summary in SwitchingContent with a kind number and let
 * CardColumn call it inside the card. selectedVoiceName looks for a name in the TTS voices, then
 * in the bridge profiles, then falls back to either raw id and finally to a fixed text.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.CallStrategy
import app.support.CallSummary
import app.voice3.CallAssistantUiState

// The building blocks of the sections the graph's single-section routes show (ScreenContentLambda).

/** A route's page: its sections one under the other, scrolling when they outgrow the screen. */
@Composable
fun ScreenList(content: @Composable ColumnScope.() -> Unit) {
    // verticalScroll comes before padding, so the 16 dp padding scrolls with the content instead
    // of framing it. spacedBy adds 12 dp between sections but none before the first or after the
    // last.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content,
    )
}

/** A section with nothing to show yet: its title and what to do to fill it. */
@Composable
fun EmptySection(title: String, text: String) {
    // An empty content lambda leaves only the title and subtitle, so an empty section keeps the
    // same card look as a filled one.
    SectionSurface(title, text) {}
}

/** One label with its value below it, as the sections list settings, counts and statuses. */
@Composable
fun InfoRow(label: String, value: String) {
    // The label is drawn muted and in a smaller style, so the value below it stands out.
    Column {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The call plan's card: SwitchingContent's strategy body (its title is the plan's main goal). */
@Composable
fun StrategySection(strategy: CallStrategy) = CardColumn(SwitchingContent(strategy, 5))

/** What the call settled: SwitchingContent's summary body. */
@Composable
fun SummarySection(summary: CallSummary) = CardColumn(SwitchingContent(summary, 8))

/** A card as SectionSurface draws one, holding a SwitchingContent body in its column. */
@Composable
private fun CardColumn(body: SwitchingContent) {
    Surface(Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.large, tonalElevation = 1.dp) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The body is invoked directly with this Column's scope, a wrapper around the current
            // composer and 0 as its change flags, so everything it emits becomes a child of this
            // card's column.
            body(this, i0.p_2(currentComposer), 0)
        }
    }
}

/** The live insights, one line each. */
@Composable
fun SuggestionList(suggestions: List<String>) {
    // Each string gets a bullet prefix; an empty list emits nothing at all.
    suggestions.forEach { Text("• $it", style = MaterialTheme.typography.bodyMedium) }
}

/** The chosen text-to-speech voice, or the bridge voice profile when none is chosen. */
fun selectedVoiceName(state: CallAssistantUiState): String =
    state.ttsVoices.firstOrNull { it.voiceId == state.selectedTtsVoiceId }?.name
        ?: state.bridgeVoiceProfiles.firstOrNull { it.voiceProfileId == state.selectedBridgeVoiceProfileId }?.displayName
        ?: state.selectedTtsVoiceId ?: state.selectedBridgeVoiceProfileId ?: "Ingen röst vald"
