package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.CallStrategy
import app.support.CallSummary
import app.voice3.CallAssistantUiState

// The building blocks of the sections the graph's single-section routes show (ScreenContentLambda).

/** A route's page: its sections one under the other, scrolling when they outgrow the screen. */
@Composable
fun ScreenList(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content,
    )
}

/** A section with nothing to show yet: its title and what to do to fill it. */
@Composable
fun EmptySection(title: String, text: String) {
    SectionSurface(title, text) {}
}

/** One label with its value below it, as the sections list settings, counts and statuses. */
@Composable
fun InfoRow(label: String, value: String) {
    Column {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The call plan, with the labels the strategy card uses (SwitchingContent's strategy body). */
@Composable
fun StrategySection(strategy: CallStrategy) {
    SectionSurface("AI Preparation", strategy.mainGoal) {
        InfoRow("Öppning", strategy.openingLine)
        InfoRow("Rekommenderad strategi", strategy.recommendedStrategy)
        InfoRow("Delmål", strategy.subGoals.joinToString("\n") { "• $it" })
        InfoRow("Prioriteringar", strategy.priorityList.mapIndexed { i, item -> "${i + 1}. ${item.title}" }.joinToString("\n"))
        InfoRow("Viktiga frågor", strategy.keyQuestions.joinToString("\n") { "• $it" })
        InfoRow("Risker", strategy.risks.mapIndexed { i, item -> "${i + 1}. ${item.title}" }.joinToString("\n"))
        InfoRow("Möjliga motargument", strategy.counterArguments.joinToString("\n") { "• $it" })
        InfoRow("Bästa avslut", strategy.closingLine)
        InfoRow("Transparens", strategy.complianceNote)
    }
}

/** What the call settled, with the labels the summary card uses (SwitchingContent's summary body). */
@Composable
fun SummarySection(summary: CallSummary) {
    SectionSurface("Call Summary", summary.summary) {
        InfoRow("Beslut", summary.decisions.joinToString("\n") { "• $it" })
        InfoRow("Nästa steg", summary.nextSteps.joinToString("\n") { "• $it" })
        InfoRow("Uppföljning", summary.followUps.joinToString("\n") { "• $it" })
        InfoRow("Kontaktpersoner", summary.contacts.joinToString("\n") { "• $it" })
        InfoRow("Tidsfrister", summary.deadlines.joinToString("\n") { "• $it" })
    }
}

/** The live insights, one line each. */
@Composable
fun SuggestionList(suggestions: List<String>) {
    suggestions.forEach { Text("• $it", style = MaterialTheme.typography.bodyMedium) }
}

/** The chosen text-to-speech voice, or the bridge voice profile when none is chosen. */
fun selectedVoiceName(state: CallAssistantUiState): String =
    state.ttsVoices.firstOrNull { it.voiceId == state.selectedTtsVoiceId }?.name
        ?: state.bridgeVoiceProfiles.firstOrNull { it.voiceProfileId == state.selectedBridgeVoiceProfileId }?.displayName
        ?: state.selectedTtsVoiceId ?: state.selectedBridgeVoiceProfileId ?: "Ingen röst vald"
