/*
 * Renders one of two sections of a support case screen, chosen by variant: an events block that
 * maps each case event type to a Swedish line with its formatted timestamp, or a call results
 * block with a pending count, a load button and an empty-state line. invoke casts its three
 * untyped arguments and routes them to the matching private method. Both methods read the same
 * caseInfo, callState and onClick fields, and both pass onClick and !callState.loaded to their
 * button call.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.support.CaseEvent
import app.support.SupportCase
import app.voice3.SharedLambdas
import app.voice3.SupportCasesUiState

/**
 * Construct with variant 0 for the events block; any other value, negative included, gives the
 * call results block.
 */
@Suppress("UNCHECKED_CAST")
class CaseHistoryContent(
    val caseInfo: SupportCase,
    val callState: SupportCasesUiState,
    val onClick: () -> Unit,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Throws if p1 or p2 is not of the cast type, or if p3 is null or not a Number; the resulting
     * integer reaches the skip check as changed.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (variant) {
        0 -> caseEvents(
            scope = p1 as s.c_2,
            composer = p2 as i0.p_2,
            changed = (p3 as Number).toInt(),
        )
        else -> callResults(
            scope = p1 as s.c_2,
            composer = p2 as i0.p_2,
            changed = (p3 as Number).toInt(),
        )
    }

    private fun caseEvents(scope: s.c_2, composer: i0.p_2, changed: Int) {
        // With mask 17, changed = 16 or 48 leaves 16 and hands the choice to composer.D(), while
        // changed = 0 or 17 never equals 16 and always renders.
        if ((changed and 17) != 16 || !composer.D()) {
            f0.t2_2.f(null, 0.0f, 0L, composer, 0)
            composer.X(1874468602)
            // Remembered once, without keys
            var titleSemantics = composer.M()
            if (titleSemantics == i0.l_2.a) {
                titleSemantics = SharedLambdas(29)
                composer.h0(titleSemantics)
            }
            composer.q(false)
            f0.o7_2.b("H\u00e4ndelser", a2.l_2.a(Modifier, false, titleSemantics as (Any?) -> Unit), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(f0.u7_2.a) as f0.t7_2).g, composer, 6, 0, 65532)
            composer.X(1874472404)
            // The as List<CaseEvent> cast checks only that the result is a List; an element of the
            // wrong type fails when caseEvent.type is read.
            for (caseEvent in r6.n_2.v0(r6.n_2.C0(10, caseInfo.events)) as List<CaseEvent>) {
                // Any type not listed, an empty one included, falls back to the generic
                // saved-event label, so every event still yields a line.
                val label = when (caseEvent.type) {
                    "interpreted" -> "Dokumentet tolkades"
                    "call_linked" -> "Samtalet kopplades till \u00e4rendet"
                    "updated" -> "\u00c4rendet uppdaterades"
                    "created" -> "\u00c4rendet skapades"
                    "call_result_received" -> "Samtalsresultat att granska"
                    "call_result_reviewed" -> "Samtalsresultatet granskades"
                    else -> "Sparad h\u00e4ndelse"
                }
                f0.o7_2.b(label + " \u00b7 " + m7.o_2.Q0(10, caseEvent.timestamp), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            }
            composer.q(false)
            f0.t2_2.l(onClick, androidx.compose.foundation.layout.c_2.f(Modifier, 56f, Float.NaN), !callState.loaded, null, null, null, ScreenComposableSingletons.eventsButtonContent, composer, 805306416, 504)
        } else {
            composer.R()
        }
    }

    private fun callResults(scope: s.c_2, composer: i0.p_2, changed: Int) {
        if ((changed and 17) != 16 || !composer.D()) {
            composer.X(1874400922)
            var titleSemantics = composer.M()
            if (titleSemantics == i0.l_2.a) {
                titleSemantics = ScreenLambdas(3)
                composer.h0(titleSemantics)
            }
            composer.q(false)
            f0.o7_2.b("Samtalsresultat", a2.l_2.a(Modifier, false, titleSemantics as (Any?) -> Unit), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(f0.u7_2.a) as f0.t7_2).g, composer, 6, 0, 65532)
            composer.X(1874403303)
            val pendingCount = caseInfo.pendingCallResults
            // Zero or a negative count shows nothing; a count of 3 shows "3 samtal behöver
            // granskas.".
            if (pendingCount > 0) {
                f0.o7_2.b("$pendingCount samtal beh\u00f6ver granskas.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            }
            composer.q(false)
            f0.t2_2.i(onClick, androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.f(Modifier.fillMaxWidth(), 56f, Float.NaN), "support_load_calls"), !callState.loaded, null, null, null, null, ScreenComposableSingletons.loadCallsButtonContent, composer, 805306416, 504)
            // Both flags are needed: before calls are loaded, an empty callResults list shows no
            // message.
            if (callState.callsLoaded && callState.callResults.isEmpty()) {
                f0.o7_2.b("Inga kopplade samtal \u00e4nnu.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
        } else {
            composer.R()
        }
    }
}
