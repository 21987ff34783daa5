// Stand-in: the lowered call forms (…, composer, changed) under which ScreenContentLambda and
// CaseSummaryContent call the app's own composables; each runs the composable in that composer.
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.support.CallStrategy
import app.support.CallSummary

/**
 * The changed flags are ignored in each of these calls; a compiled composable reads them to decide
 * whether its arguments changed and it may skip.
 */
fun EmptySection(title: String, text: String, composer: Composer, changed: Int) =
    runIn(composer) { EmptySection(title, text) }

fun InfoRow(label: String, value: String, composer: Composer, changed: Int) =
    runIn(composer) { InfoRow(label, value) }

/** CaseSummaryContent's expert rows are label/value rows like InfoRow. */
fun ExpertAccountRow(label: String, value: String, composer: i0.p_2, changed: Int) =
    runIn(composer.composer) { InfoRow(label, value) }

// The content is called as a ComposableLambda: Kotlin's function-type cast reads its arity as 2.
fun SectionSurface(title: String, subtitle: String, content: ComposableLambda, composer: Composer, changed: Int) =
    runIn(composer) { SectionSurface(title, subtitle) { content(this, currentComposer, 6) } }

fun StrategySection(strategy: CallStrategy, composer: Composer, changed: Int) =
    runIn(composer) { StrategySection(strategy) }

fun SummarySection(summary: CallSummary, composer: Composer, changed: Int) =
    runIn(composer) { SummarySection(summary) }

fun SuggestionList(suggestions: List<String>, composer: Composer, changed: Int) =
    runIn(composer) { SuggestionList(suggestions) }

// SwitchingContent's lowered calls of the plan's and summary's rows and lists.
fun AssistantScreens.showLabeledValue(title: String, value: String, composer: i0.p_2, changed: Int) =
    runIn(composer.composer) { showLabeledValue(title, value) }

fun AssistantScreens.bulletList(title: String, items: List<String>, composer: i0.p_2, changed: Int) =
    runIn(composer.composer) { bulletList(title, items) }

fun AssistantScreens.numberedList(title: String, items: List<app.support.ActionItem>, composer: i0.p_2, changed: Int) =
    runIn(composer.composer) { numberedList(title, items) }
