/*
 * Renders a LabeledCheckbox with a fixed label. Its checked value comes from state, its enabled
 * flag from enabled, and its change handler is a TextChangeAction over the same state with code
 * 11.
 */
package app.ui.screens

import app.ui.components.LabeledCheckbox

class NoticeItem(
    private val state: i0.y0_2<Boolean>,
    private val enabled: Boolean
) : Function3<s.c_2, i0.p_2, Int, Unit> {
    override fun invoke(scope: s.c_2, composer: i0.p_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.D()) {
            composer.R()
        } else {
            val value = state.value
            composer.X(-516023745)
            val stateChanged = composer.f(state)
            var remembered = composer.M()
            // A new handler is made only when composer.f(state) is true or when M() returns the
            // i0.l_2.a instance; otherwise the stored one is reused.
            if (stateChanged || remembered === i0.l_2.a) {
                remembered = TextChangeAction(state, 11)
                composer.h0(remembered)
            }
            val action = remembered as Function1<Boolean, Unit>
            composer.q(false)
            LabeledCheckbox(
                value,
                "Jag har kontrollerat uppgifterna som följer med",
                enabled,
                action,
                composer,
                48
            )
        }
    }
}
