/*
 * Acts as a function from ActionCategory to Unit, so an instance can be passed wherever such a
 * callback is expected. It sends four categories to MapUtils.showReviewStep with the same focus
 * manager, coroutine scope and scroll state, each with its own review step. It sends DeleteCase to
 * MapUtils.deleteCase along with the case, the ui state, the context, the back flag and the
 * completion callback.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.focus.FocusManager
import app.cases.MapUtils
import app.support.ActionCategory
import app.support.SupportCase
import app.voice3.SupportCasesUiState
import kotlinx.coroutines.CoroutineScope

class DestinationHandler(
    private val context: Context,
    private val onFinished: (Any?) -> Unit,
    private val state: SupportCase,
    private val repository: SupportCasesUiState,
    private val toaster: ScrollState,
    private val navigator: CoroutineScope,
    private val session: FocusManager,
    private val allowBack: Boolean
) : (ActionCategory) -> Unit {
    override fun invoke(destination: ActionCategory) {
        when (destination) {
            ActionCategory.Evidence -> MapUtils.showReviewStep(
                session,
                navigator,
                toaster,
                ReviewStep.Evidence
            )

            ActionCategory.Plan -> MapUtils.showReviewStep(
                session,
                navigator,
                toaster,
                ReviewStep.Plan
            )

            // WritingDraft opens the Preparation step, not a step with a matching name.
            ActionCategory.WritingDraft -> MapUtils.showReviewStep(
                session,
                navigator,
                toaster,
                ReviewStep.Preparation
            )

            // CallSummary opens the CallResults step.
            ActionCategory.CallSummary -> MapUtils.showReviewStep(
                session,
                navigator,
                toaster,
                ReviewStep.CallResults
            )

            // Only this branch uses the context, the case, the ui state, allowBack and onFinished.
            ActionCategory.DeleteCase -> MapUtils.deleteCase(
                allowBack,
                repository,
                state,
                context,
                onFinished
            )
        }
    }
}
