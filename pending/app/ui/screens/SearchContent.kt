/*
 * Draws parts of a search and settings panel from a CallAssistantUiState, choosing the part by
 * type. Type 0 is the search field with its hint or hits, and type 1 wraps type 0 in a titled
 * section. Type 2 is the last-number row with a call button. Types 3, 4, 5, 7 and any higher type
 * draw chip rows for search kinds, sort, support level, voice style and language. Type 6 adds an
 * explanation around a nested type 5 instance, and onSelect is the one callback every branch hands
 * on.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bridge.model.SearchResult
import app.bridge.model.SearchSort
import app.callbacks.ValueCallback
import app.support.Language
import app.support.SupportLevel
import app.support.VoiceStyle
import app.voice3.CallAssistantUiState
import icons.PhoneIcons
import lambdas.TrackedLambdas
import layout.FlowRows
import layout.Spacers
import layout.Spacing
import material.Chips
import material.Palette
import material.PaletteLocal
import material.TextFields
import material.TextStyles
import material.TextStylesLocal
import material.Texts

/**
 * state and onSelect are shared by every branch and passed unchanged to the nested instances built
 * for types 1 and 6.
 */
class SearchContent(
    val state: CallAssistantUiState,
    val onSelect: (Any?) -> Any?,
    val type: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val composer = p2 as Composer
        // Every branch skips when (changed and 0x11) is 16 and the composer is skipping. For
        // example, 16 skips while 17 forces a redraw.
        val changed = (p3 as Number).toInt()
        when (type) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val query = state.searchQuery
                    val results = state.searchResults
                    // The field shows state.searchQuery, and the text below depends on that query
                    // and on state.searchResults.
                    TextFields.outlinedTextField(
                        query,
                        onSelect,
                        Modifier.fillMaxWidth(),
                        false,
                        null,
                        SearchLambdas.fieldLabel,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        1573248,
                        0,
                        0,
                        8388536,
                    )
                    Spacers.spacer(composer, Modifier.height(10.dp))
                    // The blank check comes first. A query of only spaces shows the prompt (type
                    // at least one word to search the local index) even if searchResults still
                    // holds hits.
                    if (state.searchQuery.isBlank()) {
                        // Each of the three outcomes has its own group key, so switching between
                        // prompt, empty message and hits replaces the content rather than reusing
                        // the previous one's slots.
                        composer.startReplaceGroup(1571448663)
                        Texts.text(
                            "Skriv minst ett ord för att söka i lokalt index.",
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            131070,
                        )
                        composer.endReplaceGroup()
                    } else if (results.isEmpty()) {
                        composer.startReplaceGroup(1571583947)
                        Texts.text(
                            "Inga träffar i lokalt index.",
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            131070,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1571668732)
                        // Each hit is labelled with its kind and title joined by a colon, with the
                        // snippet below. For example, kind note and title Call give "note: Call".
                        for (result in results as List<SearchResult>) {
                            AssistantComponents.searchHit(
                                "${result.kind}: ${result.title}",
                                result.snippet,
                                composer,
                                0,
                            )
                        }
                        composer.endReplaceGroup()
                    }
                }
            }

            1 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The section body is a type 0 instance remembered under a fixed key, so the field
                // and hits draw inside this titled section.
                AssistantComponents.sectionSurface(
                    "Sök",
                    "Fulltextsökning över ärenden, dokument, anteckningar och transkript",
                    TrackedLambdas.remember(
                        1761526581,
                        SearchContent(state, onSelect, 0),
                        composer,
                    ),
                    composer,
                    438,
                )
            }

            2 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val icon = PhoneIcons.call()
                val lastNumber = state.lastNumber
                composer.startReplaceGroup(1560003385)
                // The click callback is rebuilt only when onSelect differs from the stored one or
                // nothing is stored yet. Otherwise infoActionRow gets the same instance on every
                // recomposition.
                val invalid = composer.changed(onSelect)
                var callback = composer.rememberedValue()
                if (invalid || callback === Composer.Empty) {
                    callback = InvokeCallback(3, onSelect)
                    composer.updateRememberedValue(callback)
                }
                val onClick = callback as () -> Any?
                composer.endReplaceGroup()
                AssistantComponents.infoActionRow(
                    icon,
                    "Senaste nummer",
                    lastNumber,
                    onClick,
                    PhoneIcons.call(),
                    "Ring senaste nummer",
                    composer,
                    196656,
                )
            }

            3 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // These fixed pairs map each search type key to its Swedish chip label: cases,
                // transcripts, documents and notes.
                listOf(
                    "case" to "Ärenden",
                    "transcript" to "Transkript",
                    "document" to "Dokument",
                    "note" to "Anteckningar",
                ).forEach { option ->
                    val key = option.first as String
                    val label = option.second as String
                    // Each chip checks its own key against state.searchTypes independently of the
                    // others.
                    val selected = state.searchTypes.contains(key)
                    composer.startReplaceGroup(1795223589)
                    // Both onSelect and key are checked. If a different key ever lands at this
                    // loop position, the callback is rebuilt rather than left bound to the old
                    // key.
                    val invalid = composer.changed(onSelect) or composer.changed(key)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === Composer.Empty) {
                        callback = ToggleCallback(1, key, onSelect)
                        composer.updateRememberedValue(callback)
                    }
                    val onClick = callback as () -> Any?
                    composer.endReplaceGroup()
                    Chips.filterChip(
                        selected,
                        onClick,
                        TrackedLambdas.remember(
                            -1537866024,
                            TextLabel(label, 1),
                            composer,
                        ),
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        384,
                    )
                }
            }

            4 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                SearchSort.all.forEach { sort ->
                    val selected = state.searchSort === sort
                    composer.startReplaceGroup(1795237959)
                    val invalid = composer.changed(onSelect) or composer.changed(sort)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === Composer.Empty) {
                        // Each chip's callback binds onSelect to its own sort value, rebuilt when
                        // either changes.
                        callback = ValueCallback(5, onSelect, sort)
                        composer.updateRememberedValue(callback)
                    }
                    val onClick = callback as () -> Any?
                    composer.endReplaceGroup()
                    Chips.filterChip(
                        selected,
                        onClick,
                        TrackedLambdas.remember(
                            1111975029,
                            OptionLabel(sort, 9),
                            composer,
                        ),
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        384,
                    )
                }
            }

            5 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                SupportLevel.all.forEach { level ->
                    val selected = state.settings.supportLevel === level
                    composer.startReplaceGroup(222035017)
                    val invalid = composer.changed(onSelect) or composer.changed(level)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === Composer.Empty) {
                        callback = ValueCallback(6, onSelect, level)
                        composer.updateRememberedValue(callback)
                    }
                    val onClick = callback as () -> Any?
                    composer.endReplaceGroup()
                    Chips.filterChip(
                        selected,
                        onClick,
                        TrackedLambdas.remember(
                            -103338328,
                            OptionLabel(level, 11),
                            composer,
                        ),
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        384,
                    )
                }
            }

            6 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Type 6 draws, in order: the explanation text, a 10.dp gap, the support-level
                // chips, an 8.dp gap and the current level's description.
                val bodyStyle = (composer.consume(TextStylesLocal.local) as TextStyles).bodyMedium
                Texts.text(
                    "Välj hur mycket stöd VOXA ska ge i appen.",
                    null,
                    (composer.consume(PaletteLocal.local) as Palette).onSurfaceVariant,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    bodyStyle,
                    composer,
                    6,
                    0,
                    65530,
                )
                Spacers.spacer(composer, Modifier.height(10.dp))
                // The same 8 sets both gaps of the flow row and the height of the spacer after it,
                // as 8.dp.
                val spacing = 8f
                // The chips come from a nested type 5 instance remembered under a fixed key, using
                // the same state and onSelect.
                FlowRows.flowRow(
                    null,
                    Spacing(spacing),
                    Spacing(spacing),
                    0,
                    0,
                    null,
                    TrackedLambdas.remember(
                        -1380104735,
                        SearchContent(state, onSelect, 5),
                        composer,
                    ),
                    composer,
                    1573296,
                )
                Spacers.spacer(composer, Modifier.height(spacing.dp))
                // The description reads state.settings.supportLevel, so it changes along with the
                // selected chip.
                val description = state.settings.supportLevel.description
                val smallStyle = (composer.consume(TextStylesLocal.local) as TextStyles).bodySmall
                Texts.text(
                    description,
                    null,
                    (composer.consume(PaletteLocal.local) as Palette).onSurfaceVariant,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    smallStyle,
                    composer,
                    0,
                    0,
                    65530,
                )
            }

            7 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The voice style and language chips compare against state.voiceOptions, not
                // state.settings as the support-level chips do.
                VoiceStyle.all.forEach { style ->
                    val selected = state.voiceOptions.style === style
                    composer.startReplaceGroup(222131010)
                    val invalid = composer.changed(onSelect) or composer.changed(style)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === Composer.Empty) {
                        // Unlike the other chip rows, this one builds a SelectCallback, which is
                        // still rebuilt only when onSelect or style changes.
                        callback = SelectCallback(onSelect, style, 1)
                        composer.updateRememberedValue(callback)
                    }
                    val onClick = callback as () -> Any?
                    composer.endReplaceGroup()
                    Chips.filterChip(
                        selected,
                        onClick,
                        TrackedLambdas.remember(
                            -2062276387,
                            OptionLabel(style, 12),
                            composer,
                        ),
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        384,
                    )
                }
            }

            else -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // This branch handles type 8 and any unknown type, drawing the language chips.
                Language.all.forEach { language ->
                    val selected = state.voiceOptions.language === language
                    composer.startReplaceGroup(222150762)
                    val invalid = composer.changed(onSelect) or composer.changed(language)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === Composer.Empty) {
                        callback = ValueCallback(7, onSelect, language)
                        composer.updateRememberedValue(callback)
                    }
                    val onClick = callback as () -> Any?
                    composer.endReplaceGroup()
                    Chips.filterChip(
                        selected,
                        onClick,
                        TrackedLambdas.remember(
                            -278769262,
                            OptionLabel(language, 13),
                            composer,
                        ),
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        384,
                    )
                }
            }
        }
        return Unit
    }
}
