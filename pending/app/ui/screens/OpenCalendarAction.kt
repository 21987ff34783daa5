/*
 * Holds five arguments and forwards them unchanged to openCalendar on each invocation, so the call
 * can be passed anywhere a no-argument callback is expected.
 */
package app.ui.screens

import android.content.Context
import app.support.SupportCase
import app.voice3.SupportCasesUiState

// Bound reference to SupportCaseDetail's openCalendar
class OpenCalendarAction(
    val hasCalendar: Boolean,
    val clipboard: SupportCasesUiState,
    val compose: SupportCase,
    val db: Context,
    val emit: Function1<Any?, Unit>
) : () -> Unit {

    override fun invoke() {
        openCalendar(
            hasCalendar,
            clipboard,
            compose,
            db,
            emit
        )
    }
}
