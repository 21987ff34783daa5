/*
 * Renders either the scrollable transcript review form or the button that saves it, depending on
 * kind. The constructor fields change type by kind. In kind 0, resultOwner is a
 * SupportCasesUiState that supplies error and busy, and stateOwner is a SupportCallResult that
 * supplies version and transcript. Otherwise they hold a DocumentViewModel and a SupportDocument,
 * which go into a DocumentAction. Both kinds skip drawing and only call R() when the low two bits
 * of the flag equal 2 and D() returns true.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.support.SupportCallResult
import app.support.SupportDocument
import app.ui.components.LabeledCheckbox
import app.ui.components.LabeledTextField
import app.ui.components.StatusMessage
import app.voice3.DocumentViewModel
import app.voice3.SupportCasesUiState
import app.voice3.SupportDocumentsState

// kind 0 draws the transcript review form, any other kind draws the button below it.
class TranscriptReviewContent(
    val resultOwner: Any?,
    val stateOwner: Any?,
    val notesState: i0.y0_2,
    val nextStepState: i0.y0_2,
    val reviewedState: i0.y0_2,
    val versionState: i0.y0_2,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? = when (kind) {
        0 -> {
            val result = p0 as i0.p_2
            // Example: flags of 2 give 2 and 3 = 2, so D() decides whether to skip. Flags of 3 or
            // 0 always draw.
            if (((p1 as Number).toInt() and 3) == 2 && result.D()) {
                result.R()
            } else {
                // The form is made scrollable with ScrollSupport, so a long transcript stays
                // reachable inside the review.
                val modifier = ScrollSupport.scrollable(Modifier, ScrollSupport.rememberScrollState(result))
                val arrangement = r.i.a
                val spacing = r.f_2(12)
                val result3 = resultOwner as SupportCasesUiState
                val result2 = stateOwner as SupportCallResult
                // Children are spaced 12 apart and aligned to the start edge.
                val measurePolicy = r.p_2.a(spacing, Alignment.Start, result, 6)
                val keyHash = result.P
                val localMap = result.m()
                val materialized = u0.a_2.c(result, modifier)
                val factory = t1.j_2.b
                // These setup steps run in a fixed order. First b0 runs, then l(factory) when
                // result.O is true or k0 otherwise. Next the measure policy, local map and
                // modifier are applied. keyHash is passed on only when O is true or M() differs
                // from it.
                result.b0()
                if (result.O) {
                    result.l(factory)
                } else {
                    result.k0()
                }
                i0.d_2.U(t1.j_2.f, result, measurePolicy)
                i0.d_2.U(t1.j_2.e, result, localMap)
                val setKeyHash = t1.j_2.g
                if (result.O || result.M() != keyHash) {
                    io.ktor.client.request.a_2.s(keyHash, result, keyHash, setKeyHash)
                }
                i0.d_2.U(t1.j_2.d, result, materialized)
                val error = result3.error
                val busy = result3.busy
                // The error from the ui state is shown first, under the tag
                // support_status_review_error.
                StatusMessage(error, "support_status_review_error", null, true, false, false, null, result, 3120, 116)
                result.X(1874513283)
                val version = result2.version
                val transcript = result2.transcript
                // Both sides are compared as Long. For example, a version of 3 against a
                // versionState of 2 shows the reopen warning, while equal numbers in different
                // boxed types do not.
                if (version.toLong() != (versionState.value as Number).toLong()) {
                    f0.o7_2.b(
                        "Samtalsresultatet har uppdaterats. Stäng och öppna granskningen igen innan du sparar.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, result, 6, 0, 131070
                    )
                }
                result.q(false)
                result.X(1874519533)
                // While busy, a full-width indicator appears, and editable below turns false, so
                // every input in the form is disabled.
                if (busy) {
                    f0.z4_2.c(Modifier.fillMaxWidth(), 0L, 0L, 0, 0.0f, result, 6, 30)
                }
                result.q(false)
                f0.o7_2.b(
                    "Transkriptionen kan innehålla fel. Ett avslutat samtal är inte ett beslut från mottagaren.",
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, result, 6, 0, 131070
                )
                result.X(1874525844)
                // An empty transcript gets a note telling the user to write only what they know
                // themselves. The loop below then draws no lines.
                if (transcript.isEmpty()) {
                    f0.o7_2.b(
                        "Ingen transkription finns sparad. Skriv bara det du själv vet.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, result, 6, 0, 131070
                    )
                }
                result.q(false)
                result.X(1874529653)
                if (result2.transcriptTruncated) {
                    f0.o7_2.b(
                        "Transkriptionen är ofullständig.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, result, 6, 0, 131070
                    )
                }
                result.q(false)
                result.X(1874533151)
                for (element in transcript) {
                    val role = element.role
                    // Speaker labels work like this: assistant becomes VOXA, user_instruction
                    // becomes Din instruktion, and any other role, including unknown ones, becomes
                    // Motpart. For example, role user with text Hej draws Motpart: Hej.
                    val speaker = if (role == "assistant") {
                        "VOXA"
                    } else if (role == "user_instruction") {
                        "Din instruktion"
                    } else {
                        "Motpart"
                    }
                    f0.o7_2.b(
                        "${speaker}: ${element.text}",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, result, 0, 0, 131070
                    )
                }
                result.q(false)
                val notes = notesState.value as String
                val editable = !busy
                result.X(1874540641)
                // The change callback is cached in the composer. A new StateUpdater with selector
                // 14 is stored only when result.f reports that notesState changed or the slot
                // still holds i0.l_2.a. Otherwise the stored callback is reused.
                val notesChanged = result.f(notesState)
                var onNotesChange = result.M()
                if (notesChanged || onNotesChange === i0.l_2.a) {
                    onNotesChange = StateUpdater(notesState, 14)
                    result.h0(onNotesChange)
                }
                result.q(false)
                LabeledTextField(
                    "Mina kontrollerade anteckningar",
                    notes,
                    editable,
                    3,
                    onNotesChange as Function1<Any?, Any?>,
                    result,
                    3078,
                    0
                )
                val nextStep = nextStepState.value as String
                result.X(1874544002)
                // The next-step field uses the same caching pattern with selector 15. It is
                // optional, so an empty string is allowed here.
                val nextStepChanged = result.f(nextStepState)
                var onNextStepChange = result.M()
                if (nextStepChanged || onNextStepChange === i0.l_2.a) {
                    onNextStepChange = StateUpdater(nextStepState, 15)
                    result.h0(onNextStepChange)
                }
                result.q(false)
                LabeledTextField(
                    "Mitt nästa steg (valfritt)", nextStep, editable, 0, onNextStepChange as Function1<Any?, Any?>, result, 6, 8
                )
                val reviewed = reviewedState.value as Boolean
                result.X(1874548095)
                // The reviewed checkbox follows the same pattern with selector 16, and is disabled
                // while busy like the text fields.
                val reviewedChanged = result.f(reviewedState)
                var onReviewedChange = result.M()
                if (reviewedChanged || onReviewedChange === i0.l_2.a) {
                    onReviewedChange = StateUpdater(reviewedState, 16)
                    result.h0(onReviewedChange)
                }
                result.q(false)
                LabeledCheckbox(
                    reviewed,
                    "Jag har granskat underlaget och mina anteckningar",
                    editable,
                    onReviewedChange as Function1<Any?, Any?>,
                    result,
                    48
                )
                result.q(true)
            }
            Unit
        }
        else -> {
            // In this kind the states are read with other types: nextStepState as Boolean,
            // notesState as String, and reviewedState as SupportDocumentsState.
            val result = p0 as i0.p_2
            val intValue = (p1 as Number).toInt()
            val result2 = resultOwner as DocumentViewModel
            val result3 = stateOwner as SupportDocument
            if ((intValue and 3) == 2 && result.D()) {
                result.R()
            } else {
                // The button is enabled only when all three conditions hold. For example, notes
                // made only of spaces keep it disabled even when the flag is true and nothing is
                // busy.
                val enabled = (nextStepState.value as Boolean) &&
                    (notesState.value as String).isNotBlank() &&
                    !(reviewedState.value as SupportDocumentsState).busy
                result.X(1770871571)
                // This uses or instead of ||, so all three checks run every time. The action is
                // rebuilt when any of them reports a change or when no action has been stored yet.
                val inputsChanged = result.h(result2) or result.f(result3) or result.f(notesState)
                var onClick = result.M()
                if (inputsChanged || onClick === i0.l_2.a) {
                    val action = DocumentAction(result2, result3, notesState, versionState, 4)
                    result.h0(action)
                    onClick = action
                }
                result.q(false)
                // The button draws ScreenComposables.reviewButtonContent as its label and calls
                // the cached action when clicked.
                f0.t2_2.l(
                    onClick as Function0<Any?>,
                    null,
                    enabled,
                    null,
                    null,
                    null,
                    ScreenComposables.reviewButtonContent,
                    result,
                    805306368,
                    506
                )
            }
            Unit
        }
    }
}
