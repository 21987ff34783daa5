/*
 * Draws one support-case plan card inside a list item, handing CallPlanViews.planCard the plan, a
 * show flag and a CallActionCallback built from all eight constructor values. When the changed
 * bits and composer.D() allow a skip, only composer.R() runs; otherwise the callback object is
 * kept across runs through the composer and remade when an input check reports a change.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.screens

import android.content.Context
import app.support.SupportCase
import app.voice3.SupportCasesUiState

class CallInfoItem(
    val context: Context,
    val onAction: (Any?) -> Unit,
    val plan: SupportCase,
    val callState: SupportCasesUiState,
    val scrollState: s.t_2,
    val actions: u7.c_2,
    val preferences: z0.g_2,
    val showHints: Boolean
) : (s.c_2, i0.p_2, Int) -> Unit {
    override fun invoke(
        itemScope: s.c_2,
        composer: i0.p_2,
        changed: Int
    ) {
        // Nothing changed and the composer allows skipping this item.
        if ((changed and 0x11) == 16 && composer.D()) {
            composer.R()
        } else {
            val state = callState
            // show is true only when both flags are false; isLoading=false with isSaving=true
            // gives false.
            val show = !state.isLoading && !state.isSaving
            composer.X(1874251016)
            val settingsChanged = composer.h(preferences) or composer.h(actions) or
                composer.f(scrollState) or composer.g(showHints)
            val stateChanged = composer.h(state) or settingsChanged
            // `or` evaluates every check even after one returns true, unlike `||`.
            val inputsChanged = stateChanged or composer.h(plan) or composer.h(context) or composer.f(onAction)
            // Reuse the remembered callback unless one of its inputs changed.
            var remembered = composer.M()
            if (inputsChanged || remembered === i0.l_2.a) {
                val created = CallActionCallback(context, onAction, plan, callState, scrollState, actions, preferences, showHints)
                composer.h0(created)
                remembered = created
            }
            val anim = remembered as (Any?) -> Unit
            composer.q(false)
            CallPlanViews.planCard(plan, show, anim, composer, 0)
        }
    }
}
