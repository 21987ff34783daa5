package app.ui.screens

import app.bridge.model.SubscriptionPlan
import app.voice3.ConversationViewModel

/**
 * R8 merged the view model's one-argument function references for the home screen into this class;
 * index picks the action. No page calls index 6 (README): index 0 reaches the home graph only as
 * the Subscription route's plan button, the purchase; 1-4 only as the Search route's, 5 and 7-9 only as the Settings route's.
 */
class DispatchFunctionRef(
    private val viewModel: ConversationViewModel,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(first: Any?) {
        when (index) {
            0 -> viewModel.purchaseSubscription((first as SubscriptionPlan).id)
            // The Search route: a type chip, a sort chip, a saved search opened, a saved search's
            // "Ta bort".
            1 -> viewModel.toggleSearchType(first as String)
            2 -> viewModel.setSearchSort(first as app.bridge.model.SearchSort)
            3 -> viewModel.runSavedSearch(first as app.support.SavedSearch)
            4 -> viewModel.deleteSavedSearch(first as String)
            // The Settings route: the language chips, then its calmer-flow, encrypted-storage and
            // transcript auto-deletion switches.
            5 -> viewModel.setLanguage(first as app.support.Language)
            7 -> viewModel.setSettingFlag(1, first as Boolean)
            8 -> viewModel.setSettingFlag(2, first as Boolean)
            9 -> viewModel.setSettingFlag(0, first as Boolean)
        }
    }
}
