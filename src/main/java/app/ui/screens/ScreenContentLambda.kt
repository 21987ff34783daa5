/*
 * Draws the content blocks of the assistant screens, and the index fixed at construction chooses
 * which block an instance draws. Several indices are wrappers that put a titled SectionSurface
 * around a new instance of this class with a lower index and the same viewState: 3 wraps 2, 6
 * wraps 5, 8 wraps 7, 12 wraps 11, 15 wraps 14, and any unlisted index wraps 17. Indices 0 and 10
 * need a RowScope as scope and draw button labels. The rest read cases, settings, reminders,
 * strategy, summary or insights from viewState.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.CaseReminder
import app.support.ConsentType
import app.ui.Icon
import app.ui.Spacer
import app.ui.Text
import app.ui.icons.phoneIcon
import app.voice3.CallAssistantUiState

// Content blocks of the assistant screens; index selects which block is drawn.
class ScreenContentLambda(
    val viewState: CallAssistantUiState,
    val index: Int
) : Function3<Any, Composer, Int, Unit> {
    /**
     * Only indices 0 and 10 cast and use the scope argument; every other branch ignores it.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // The cast throws ClassCastException if this block is invoked with a scope that is
                // not a RowScope.
                val rowScope = scope as RowScope
                var dirty = changed
                // When changed has neither of the bits in 6 set, the caller gave no change
                // information for rowScope, so the composer is asked and 4 (changed) or 2
                // (unchanged) is ORed in.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(rowScope)) 4 else 2)
                }
                // The skip test uses the updated dirty value: drawing is skipped only when dirty
                // masked with 0x13 equals 18 and the composer may skip.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(phoneIcon(), null, null, 0L, composer, 48, 12)
                    Spacer(composer, Modifier.width(8.dp))
                    // The label follows viewState.bridgeRealCall.active, and alignByBaseline lines
                    // the text up with the row's other baseline-aligned children.
                    Text(
                        (if (viewState.bridgeRealCall.active) "Samtal pågår" else "Ring med VOXA"),
                        with(rowScope) { Modifier.alignByBaseline() },
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131068
                    )
                }
            }
            1 -> {
                // Drawing is skipped only when changed masked with 0x11 equals 16 and the composer
                // may skip; the later branches use the same test.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val selectedCase = viewState.activeCase
                    // With no active case an empty section is shown instead. Each branch sits in
                    // its own replace group with a distinct key, so the composer keeps the two
                    // layouts apart when activeCase switches between null and a value.
                    if (selectedCase == null) {
                        composer.startReplaceGroup(2026628746)
                        EmptySection(
                            "Case Detail",
                            "Välj eller skapa ett ärende för att se detaljer.",
                            composer,
                            54
                        )
                        // Every startReplaceGroup must be closed by endReplaceGroup in the same
                        // branch, or the composer's group structure becomes unbalanced.
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2026749522)
                        // The title comes from the case and the subtitle from its strategy
                        // objective's category label; the body is a CaseSummaryContent built with
                        // index 1 for this case.
                        SectionSurface(
                            selectedCase.title,
                            selectedCase.strategy.objective.category.label,
                            composableLambda(composer, -44007009, true, CaseSummaryContent(selectedCase, 1)),
                            composer,
                            384
                        )
                        composer.endReplaceGroup()
                    }
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One row is drawn per ConsentType entry in declaration order, showing whether
                    // viewState.settings.consents grants that type, so a new entry adds a row here
                    // without other changes.
                    for (consentType in ConsentType.entries) {
                        InfoRow(
                            consentType.label,
                            (if (viewState.settings.consents.isGranted(consentType)) "Godkänt" else "Inte godkänt"),
                            composer,
                            0
                        )
                    }
                }
            }
            3 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Wraps index 2, the consent rows, in a titled surface and passes the current
                    // viewState to the inner instance.
                    SectionSurface(
                        "Consent Management",
                        "Samtycke krävs före känsliga funktioner",
                        composableLambda(composer, -2001087940, true, ScreenContentLambda(viewState, 2)),
                        composer,
                        438
                    )
                }
            }
            4 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // An empty adapter list shows a single placeholder text and no rows.
                    if (viewState.providerAdapterStatuses.isEmpty()) {
                        composer.startReplaceGroup(-2090007504)
                        Text(
                            "Ingen provideradapterstatus laddad.",
                            null,
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-2089916488)
                        for (adapter in viewState.providerAdapterStatuses) {
                            // Each adapter row puts the configured text first, then the safe user
                            // message and the next step on separate lines. For example, an
                            // unconfigured adapter reads "Saknar endpoint", a newline, its
                            // message, a newline, and "Nästa steg: " followed by its next step.
                            val value = if (adapter.configured) "Konfigurerad" else "Saknar endpoint"
                            InfoRow(
                                "${adapter.displayName} • ${adapter.role}",
                                value + "\n" + adapter.safeUserMessage + "\nNästa steg: " + adapter.nextStep,
                                composer,
                                0
                            )
                        }
                        composer.endReplaceGroup()
                    }
                }
            }
            5 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reminders of all cases are gathered into one list first; only after that are
                    // completed ones dropped.
                    val list = ArrayList<CaseReminder>()
                    for (caseFile in viewState.cases) {
                        list.addAll(caseFile.reminders)
                    }
                    val arrayList = ArrayList<CaseReminder>()
                    for (reminder in list) {
                        if (!reminder.completed) {
                            arrayList.add(reminder)
                        }
                    }
                    // Order comes from SortKeyComparator(0); the list is sorted after filtering, so
                    // only open reminders take part.
                    val sorted = arrayList.sortedWith(SortKeyComparator(0))
                    // The list is empty when there are no cases, no reminders, or every reminder
                    // is completed.
                    if (sorted.isEmpty()) {
                        composer.startReplaceGroup(-1231548989)
                        Text(
                            "Inga öppna uppföljningar. Sammanfatta ett samtal för att skapa lokala reminders.",
                            null,
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1231422075)
                        for (reminder in sorted) {
                            // Each open reminder shows its title, then its source name and the raw
                            // dueAtMillis number joined by a bullet.
                            InfoRow(
                                reminder.title,
                                "${reminder.source.name} • ${reminder.dueAtMillis}",
                                composer,
                                0
                            )
                        }
                        composer.endReplaceGroup()
                    }
                }
            }
            6 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Wraps index 5, the open reminder list, in the follow-up surface.
                    SectionSurface(
                        "Follow-Up Center",
                        "Deadlines, löften och nästa åtgärder",
                        composableLambda(composer, 1793454670, true, ScreenContentLambda(viewState, 5)),
                        composer,
                        438
                    )
                }
            }
            7 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val list2 = ArrayList<CaseReminder>()
                    for (caseFile in viewState.cases) {
                        list2.addAll(caseFile.reminders)
                    }
                    // Counts reminders that are not completed across all cases. For example, two
                    // cases with 3 and 2 reminders, one of them completed, give 4.
                    val openCount = list2.count { !it.completed }
                    InfoRow("Öppna reminders", openCount.toString(), composer, 6)
                    InfoRow(
                        "Status",
                        "Lokala uppföljningar schemaläggs med AlarmManager, återställs efter omstart/appuppdatering och visar inget känsligt innehåll på låsskärmen.",
                        composer,
                        54
                    )
                }
            }
            8 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Wraps index 7, the reminder count and status text, in the notifications
                    // surface.
                    SectionSurface(
                        "Notifications",
                        "Påminnelser utan spam",
                        composableLambda(composer, -424193782, true, ScreenContentLambda(viewState, 7)),
                        composer,
                        438
                    )
                }
            }
            9 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val callStrategy = viewState.currentStrategy
                    // The replace group brackets only the optional strategy call, so whether it
                    // runs stays inside one keyed group.
                    composer.startReplaceGroup(1403863148)
                    // When currentStrategy is null, let is skipped and shown stays null, so the
                    // empty section below is drawn outside the replace group.
                    val shown = callStrategy?.let { StrategySection(it, composer, 0) }
                    composer.endReplaceGroup()
                    if (shown == null) {
                        EmptySection(
                            "AI Preparation",
                            "Skapa ett samtalsmål för att få strategi, risker, frågor, öppning och avslut.",
                            composer,
                            54
                        )
                    }
                }
            }
            10 -> {
                val rowScope = scope as RowScope
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(rowScope)) 4 else 2)
                }
                // The same dirty computation as index 0 decides skipping for this row label.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The label switches to the loading text while viewState.isLoading is true.
                    val str = if (viewState.isLoading) {
                        "Förbereder..."
                    } else {
                        "Skapa samtalsplan"
                    }
                    Text(
                        str,
                        with(rowScope) { Modifier.alignByBaseline() },
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131068
                    )
                }
            }
            11 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The first three rows mirror the security flags encryptedStorage,
                    // allowSensitiveLogs and autoDeleteTranscripts; the fourth row is fixed text.
                    val settings = viewState.settings
                    InfoRow("Krypterad lagring", if (settings.security.encryptedStorage) "På" else "Av", composer, 6)
                    InfoRow("Känsliga loggar", if (settings.security.allowSensitiveLogs) "Tillåtna" else "Blockerade", composer, 6)
                    InfoRow("Auto-radering transkript", if (settings.security.autoDeleteTranscripts) "På" else "Av", composer, 6)
                    InfoRow(
                        "No sensitive logs",
                        "Provider- och backendlager ska aldrig logga samtalsinnehåll eller röstdata.",
                        composer,
                        54
                    )
                }
            }
            12 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Wraps index 11, the security rows, in the security surface.
                    SectionSurface(
                        "Security Center",
                        "Kryptering, loggar och retention",
                        composableLambda(composer, -367440169, true, ScreenContentLambda(viewState, 11)),
                        composer,
                        438
                    )
                }
            }
            13 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The voice name comes from selectedVoiceName(viewState); the second row is
                    // fixed guidance text.
                    InfoRow("Vald röst", selectedVoiceName(viewState), composer, 6)
                    InfoRow(
                        "Egen röst",
                        "Öppna Röst och samtal för att välja ElevenLabs-röst eller skapa en egen.",
                        composer,
                        54
                    )
                }
            }
            14 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // With no insights a placeholder text is drawn; otherwise SuggestionList draws
                    // them, and each branch has its own keyed replace group.
                    if (viewState.liveInsights.isEmpty()) {
                        composer.startReplaceGroup(701692429)
                        Text(
                            "Inga förslag ännu. Lägg till transkriptrader i Live Assistant så genereras lokala, verifierbara insikter.",
                            null,
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(701839679)
                        SuggestionList(viewState.liveInsights, composer, 0)
                        composer.endReplaceGroup()
                    }
                }
            }
            15 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Wraps index 14, the insight suggestions, in the response suggestions
                    // surface.
                    SectionSurface(
                        "Response Suggestions",
                        "Coachade svar, följdfrågor och riskmarkörer",
                        composableLambda(composer, -1593300975, true, ScreenContentLambda(viewState, 14)),
                        composer,
                        438
                    )
                }
            }
            16 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The summary is read through the active case. It is null both when no case is
                    // selected and when the case has no summary, and either way the empty section
                    // is drawn.
                    val callSummary = viewState.activeCase?.summary
                    composer.startReplaceGroup(282758598)
                    val shown = callSummary?.let { SummarySection(it, composer, 0) }
                    composer.endReplaceGroup()
                    if (shown == null) {
                        EmptySection(
                            "Call Summary",
                            "Avsluta ett samtal för att skapa sammanfattning, beslut, nästa steg och deadlines.",
                            composer,
                            54
                        )
                    }
                }
            }
            17 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    InfoRow(
                        "Sparas lokalt",
                        "Ärenden, strategier, transkriptrader, sammanfattningar, dokumentutkast, samtycken och säkerhetsval.",
                        composer,
                        54
                    )
                    InfoRow(
                        "Sparas inte i loggar",
                        "Samtalsinnehåll, röstdata och hemliga providernycklar.",
                        composer,
                        54
                    )
                    // Only this row and the next depend on state, through the aiProcessing and
                    // voiceProfile consents; the two rows above are fixed text.
                    InfoRow(
                        "AI-processing",
                        (if (viewState.settings.consents.aiProcessing) "Samtycke aktivt" else "Samtycke saknas"),
                        composer,
                        6
                    )
                    InfoRow(
                        "Röstprofil",
                        (if (viewState.settings.consents.voiceProfile) "Samtycke aktivt" else "Avstängd"),
                        composer,
                        6
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reached for any index not listed above, including 18 and negative values. It
                    // wraps index 17, the trust rows.
                    SectionSurface(
                        "Trust Center",
                        "Vad VOXA sparar och inte sparar",
                        composableLambda(composer, -1208557585, true, ScreenContentLambda(viewState, 17)),
                        composer,
                        438
                    )
                }
            }
        }
    }
}
