package app.ui.screens

import app.voice3.ConversationViewModel

/**
 * R8 merged the view model's one-argument function references for the home screen and the
 * onboarding (20 and 23, its calmer-motion and guide-mode switches) into this class; index picks the
 * action. Only the indexes whose action the callers show are joined; the others do nothing until
 * their action is found.
 */
class CallViewModelFunctionRef(
    private val viewModel: ConversationViewModel,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(first: Any?) {
        when (index) {
            // The Goal page (the graph's onGoalChange and onGoalSelect): the errand typed or picked,
            // and "Skapa samtalsplan" with it.
            3 -> viewModel.changeGoal(first as String)
            4 -> viewModel.prepareCallPlan(first as String)
        }
    }
}
