package androidx.activity

import androidx.lifecycle.viewModelScope
import app.voice3.ConversationViewModel
import kotlinx.coroutines.launch

/**
 * R8 merged the view model's no-argument function references into this class; index picks the
 * action. Only the indexes whose action the callers show are joined; MainScreen's others wait for
 * the view model actions they call.
 */
class c0(private val viewModel: ConversationViewModel, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            // onRetry next to the settings load error: load the settings again, as on sign-in.
            2 -> viewModel.viewModelScope.launch { viewModel.loadSettings() }
            // The Settings route's "Logga ut".
            4 -> viewModel.signOut()
        }
    }
}
