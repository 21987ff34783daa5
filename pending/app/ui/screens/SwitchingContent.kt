package app.ui.screens

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.bridge.model.SubscriptionPlan
import app.contacts.Municipality
import app.support.ActionItem
import app.support.DocumentDraft
import app.support.QuickAction
import app.support.SupportCallPreparation
import app.support.SupportCase
import app.support.SupportCaseHelpers
import app.support.TranscriptLine
import app.ui.theme.ThemeColors
import app.voice3.BridgeRealCallUiState
import app.voice3.CustomerPresentationProfileUiState
import app.voice3.IndexedAction
import app.voice3.SupportCasesUiState

            0 -> {
                val rowScope = scope as r.d1_2
                // The scope is a parameter here, so its two change bits are filled in only when
                // the caller left them unset: 4 means changed, 2 means same.
                val dirty = if ((bits and 6) == 0) bits or (if (composer.f(rowScope)) 4 else 2) else bits
                // With the scope and composer bits both unchanged (18 after masking with 0x13) and
                // the composer allowing a skip, the whole body is skipped.
                if ((dirty and 0x13) == 18 && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b("Område: " + (payload as Municipality).name, rowScope.a(modifier), 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131068)
                    f0.g2_2.b(f7.a_2.o(), null, null, 0L, composer, 48, 12)
                }
            }
            1 -> {
                // Branches without a scope parameter only test the composer bits: 16 after masking
                // with 0x11 means nothing changed, so the body is skipped.
                if ((bits and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val presentation = payload as CustomerPresentationProfileUiState
                    f0.o7_2.b(if (presentation.saving) "Sparar…" else "Spara presentation", null, 0L, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
            2 -> {
                // The cast runs before the skip check, so a wrong payload type fails even on a
                // skipped recomposition.
                val draft = payload as DocumentDraft
                if ((bits and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    AssistantScreens.showLabeledValue("Ämne", draft.subject, composer, 6)
                    f0.o7_2.b(draft.body, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(f0.u7_2.a) as f0.t7_2).k, composer, 0, 0, 65534)
                }
            }
            3 -> {
                if ((bits and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val description = payload as BridgeRealCallUiState
                    f0.o7_2.b(if (description.paused) "Fortsätt" else "Pausa VOXA", null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
            4 -> {
                if ((bits and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val content = payload as q0.a_2
                    // Column node holding the nested content
                    val columnPolicy = r.p_2.a(r.i.c, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = u0.a_2.c(composer, modifier)
                    val constructor = t1.j_2.b
                    // Node setup order matters: start the node, create it on first composition or
                    // reuse it, then set the measure policy, the composition locals and the hash,
                    // and only then the modifier.
                    composer.b0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    i0.d_2.U(t1.j_2.f, composer, columnPolicy)
                    i0.d_2.U(t1.j_2.e, composer, localMap)
                    val setHash = t1.j_2.g
                    // The key hash is written on first composition or when the stored value
                    // differs; writing it every time is not needed.
                    if (composer.O || composer.M() != compositeKeyHash) {
                        io.ktor.client.request.a_2.s(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    i0.d_2.U(t1.j_2.d, composer, materialized)
                    // The nested content gets the column scope and a changed value of 6.
                    content.invoke(r.s_2.a, composer, 6)
                    // Closes the node opened above; every opened node needs exactly one matching
                    // close, or the slot table is left unbalanced.
                    composer.q(true)
                }
            }
            6 -> {
                if ((bits and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val fillWidth: FillElement = Modifier.fillMaxWidth()
                    val spacing = 10f
                    // Padding of 10 is applied on top of the full-width modifier, so the row spans
                    // the width with an inner margin.
                    val padded = androidx.compose.foundation.layout.b_2.h(fillWidth, spacing)
                    val centerVertically = Alignment.Top
                    val item = payload as ActionItem
                    // Row: status indicator beside a column with title and description
                    val rowPolicy = r.b1_2.b(r.i.a, centerVertically, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocalMap = composer.m()
                    val rowModifier = u0.a_2.c(composer, padded)
                    val constructor = t1.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    val setPolicy = t1.j_2.f
                    i0.d_2.U(setPolicy, composer, rowPolicy)
                    val setLocalMap = t1.j_2.e
                    i0.d_2.U(setLocalMap, composer, rowLocalMap)
                    val setHash = t1.j_2.g
                    if (composer.O || composer.M() != rowKeyHash) {
                        io.ktor.client.request.a_2.s(rowKeyHash, composer, rowKeyHash, setHash)
                    }
                    val setModifier = t1.j_2.d
                    i0.d_2.U(setModifier, composer, rowModifier)
                    AssistantScreens.StatusIndicator(item.status, composer, 0)
                    // Horizontal gap of 10 between the status indicator and the text column, the
                    // same value as the row padding.
                    r.b_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, spacing))
                    val columnPolicy = r.p_2.a(r.i.c, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocalMap = composer.m()
                    // The column reuses the constructor and setters of the row; it is a second
                    // node nested inside the row.
                    val columnModifier = u0.a_2.c(composer, modifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    i0.d_2.U(setPolicy, composer, columnPolicy)
                    i0.d_2.U(setLocalMap, composer, columnLocalMap)
                    if (composer.O || composer.M() != columnKeyHash) {
                        io.ktor.client.request.a_2.s(columnKeyHash, composer, columnKeyHash, setHash)
                    }
                    i0.d_2.U(setModifier, composer, columnModifier)
                    f0.o7_2.b(item.title, null, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0,
                        131038)
                    val description = item.description
                    val labelStyle = (composer.k(f0.u7_2.a) as f0.t7_2).l
                    // The description uses a secondary colour from the colour scheme together with
                    // the label style, so it reads as smaller supporting text under the title.
                    f0.o7_2.b(description, null, (composer.k(f0.i1_2.a) as f0.g1_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle,
                        composer, 0, 0, 65530)
                    // Two closes in order: first the inner column, then the outer row.
                    composer.q(true)
                    composer.q(true)
                }
            }
            7 -> {
                if ((bits and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(io.ktor.client.request.a_2.k("Prenumerera · ", (payload as SubscriptionPlan).priceLabel), null, 0L, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
            9 -> {
                if ((bits and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val transcript = payload as List<*>
                    @Suppress("UNCHECKED_CAST")
                    for (entry in r6.n_2.A0(SortKeyComparator(1), transcript) as List<TranscriptLine>) {
                        // One column per saved transcript line
                        val columnPolicy = r.p_2.a(r.f_2(4f), Alignment.Start, composer, 6)
                        val compositeKeyHash = composer.P
                        val localMap = composer.m()
                        val materialized = u0.a_2.c(composer, modifier)
                        val constructor = t1.j_2.b
                        composer.b0()
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.k0()
                        }
                        i0.d_2.U(t1.j_2.f, composer, columnPolicy)
                        i0.d_2.U(t1.j_2.e, composer, localMap)
                        val setHash = t1.j_2.g
                        if (composer.O || composer.M() != compositeKeyHash) {
                            io.ktor.client.request.a_2.s(compositeKeyHash, composer, compositeKeyHash, setHash)
                        }
                        i0.d_2.U(t1.j_2.d, composer, materialized)
                        val label = entry.category.label
                        val typography = f0.u7_2.a
                        val valueStyle = (composer.k(typography) as f0.t7_2).m
                        val colorScheme = f0.i1_2.a
                        f0.o7_2.b(label, null, (composer.k(colorScheme) as f0.g1_2).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer,
                            0, 0, 65530)
                        f0.o7_2.b(entry.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(typography) as f0.t7_2).k,
                            composer, 0, 0, 65534)
                        // The source line is built from a fixed prefix and the line reference.
                        val source = io.ktor.client.request.a_2.j(entry.reference, "Källa: sparad transkriptrad • ")
                        val labelStyle = (composer.k(typography) as f0.t7_2).l
                        f0.o7_2.b(source, null, (composer.k(colorScheme) as f0.g1_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
                            0, 0, 65530)
                        composer.q(true)
                        // A gap of 12 follows each entry, including the last.
                        r.b_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, 12f))
                    }
                }
            }
            10 -> {
                if ((bits and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val model = payload as DynamicHomeCardModel
                    // Max lines and overflow arguments of 2 keep long button labels short; 3120 in
                    // the second changed word marks those arguments as static.
                    f0.o7_2.b(model.buttonLabel, null, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0,
                        (composer.k(f0.u7_2.a) as f0.t7_2).m, composer, 0, 3120, 55294)
                }
            }
            11 -> {
                val preparation = payload as SupportCallPreparation
                if ((bits and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // A keyed group so the remembered semantics block keeps its slot across
                    // recompositions.
                    composer.X(-516062918)
                    var remembered = composer.M()
                    // The sentinel means nothing has been stored yet; the block is created once
                    // and then reused.
                    if (remembered == i0.l_2.a) {
                        remembered = IndexedAction(22)
                        composer.h0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val semanticsBlock = remembered as (Any?) -> Any?
                    composer.q(false)
                    // The semantics block is merged without merging descendants and is applied
                    // only to the heading.
                    f0.o7_2.b("Uppgifter till samtalet", a2.l_2.a(modifier, false, semanticsBlock), 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, (composer.k(f0.u7_2.a) as f0.t7_2).h, composer, 6, 0, 65532)
                    f0.o7_2.b(preparation.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    // Notice shown only when the preparation was shortened; the 4 000-character
                    // figure in the text is fixed and is not read from the payload.
                    if (preparation.truncated) {
                        f0.o7_2.b("Underlaget är långt. Bara texten ovan (4 000 tecken) följer med. Korta anteckningarna om något viktigt saknas. Originalet finns kvar i ärendet.",
                            null, (composer.k(f0.i1_2.a) as f0.g1_2).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131066)
                    }
                }
            }
            12 -> {
                // Three states: true shows only the first text, false means the feature is off on
                // the server, and null means support could not be confirmed.
                val profileCreated = payload as Boolean?
                if ((bits and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b("Nästa vy visar din samtalsplan och ditt röstval. Inget samtal startar förrän du själv trycker på Ring.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                    // For null and false an extra explanation follows; for true nothing more is
                    // shown.
                    if (profileCreated != true) {
                        val text = if (profileCreated == false) {
                            "Samtal kopplade till ärenden är inte aktiverade på servern ännu. Din plan är sparad. Vanliga samtal finns kvar på Hem."
                        } else {
                            "Serverns stöd för ärendekopplade samtal kunde inte bekräftas. Stäng och hämta aktuell version för att försöka igen."
                        }
                        f0.o7_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    }
                }
            }
            13 -> {
                if ((bits and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // An empty case list and a filter with no matches get different messages.
                    f0.o7_2.b(if ((payload as SupportCasesUiState).cases.isEmpty())
                        "Inga ärenden är sparade på ditt VOXA-konto ännu."
                    else
                        "Inga ärenden matchar ditt val.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 131070)
                }
            }
            14 -> {
                if ((bits and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Padding of 20 around the card column with spacing of 8 between items.
                    val padded = androidx.compose.foundation.layout.b_2.h(modifier, 20f)
                    val arrangement = r.f_2(8f)
                    val supportCase = payload as SupportCase
                    val columnPolicy = r.p_2.a(arrangement, Alignment.Start, composer, 6)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = u0.a_2.c(composer, padded)
                    val constructor = t1.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    i0.d_2.U(t1.j_2.f, composer, columnPolicy)
                    i0.d_2.U(t1.j_2.e, composer, localMap)
                    val setHash = t1.j_2.g
                    if (composer.O || composer.M() != compositeKeyHash) {
                        io.ktor.client.request.a_2.s(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    i0.d_2.U(t1.j_2.d, composer, materialized)
                    val title = supportCase.title
                    val nextStep = supportCase.nextStep
                    f0.o7_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(f0.u7_2.a) as f0.t7_2).h,
                        composer, 0, 0, 65534)
                    // A status with no label in the map falls back to a text asking the user to
                    // check the status.
                    val statusLabel = SupportCaseHelpers.statusLabels[supportCase.status] as String?
                    f0.o7_2.b(statusLabel ?: "Status behöver kontrolleras", null, 0L, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    r6.b0_2.l(nextStep.icon, composer, 0)
                    f0.o7_2.b(nextStep.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    val confirmedDate = supportCase.confirmedDate
                    // A group around the optional date, so the slot layout stays stable whether or
                    // not the date is present.
                    composer.X(1943943644)
                    if (confirmedDate != null) {
                        f0.o7_2.b("Bekräftat datum: " + confirmedDate, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 0, 0, 131070)
                    }
                    composer.q(false)
                    // The first close ends the date group; the second ends the card column.
                    composer.q(true)
                }
            }
            else -> {
                val rowScope = scope as r.d1_2
                val action = payload as QuickAction
                val dirty = if ((bits and 6) == 0) bits or (if (composer.f(rowScope)) 4 else 2) else bits
                if ((dirty and 0x13) == 18 && composer.D()) {
                    composer.R()
                } else {
                    // The 3504 marks the icon, modifier and tint arguments as static.
                    f0.g2_2.b(ScreenIcons.iconFor(action), null, androidx.compose.foundation.layout.c_2.j(modifier, 24f), ThemeColors.accent, composer,
                        3504, 0)
                    // The column takes the remaining row weight, with padding of 12 before it, so
                    // the trailing icon stays at the end.
                    val padded = androidx.compose.foundation.layout.b_2.j(rowScope.a(modifier), 12f, 0.0f, 2)
                    val columnPolicy = r.p_2.a(r.i.c, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = u0.a_2.c(composer, padded)
                    val constructor = t1.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    i0.d_2.U(t1.j_2.f, composer, columnPolicy)
                    i0.d_2.U(t1.j_2.e, composer, localMap)
                    val setHash = t1.j_2.g
                    if (composer.O || composer.M() != compositeKeyHash) {
                        io.ktor.client.request.a_2.s(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    i0.d_2.U(t1.j_2.d, composer, materialized)
                    val title = action.title
                    val fillWidth: FillElement = Modifier.fillMaxWidth()
                    val typography = f0.u7_2.a
                    // Title and subtitle both fill the width; 48 marks the modifier as static.
                    f0.o7_2.b(title, fillWidth, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(typography) as f0.t7_2).i, composer, 48, 0,
                        65532)
                    f0.o7_2.b(action.subtitle, fillWidth, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(typography) as f0.t7_2).l, composer, 48,
                        0, 65532)
                    composer.q(true)
                    // The trailing icon of size 20 is placed after the column closes, so it is a
                    // sibling in the row and not part of the text column.
                    f0.g2_2.b(Icons.AutoMirrored.Filled.ArrowForward, null, androidx.compose.foundation.layout.c_2.j(modifier, 20f), 0L, composer, 432, 8)
                }
            }
        }
        return Unit
    }
}
