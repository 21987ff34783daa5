/*
 * Packs several small callbacks into one function object. The constructor captures up to three
 * values and a kind, and invoke casts those values and its single argument back to the types that
 * kind's branch reads before acting. Kinds 0 to 5 have their own branches, and every other kind
 * falls through to network monitoring. A caller must pair each kind with values of exactly the
 * types its branch reads, or invoke fails with a cast error.
 */
package app.voice3

import android.content.Context
import android.net.ConnectivityManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.LambdaAdapterObserver
import app.network.NetworkCallbackAdapter
import app.network.NetworkObserverHandle
import app.support.AttachmentRequest
import app.support.SupportCase
import app.ui.components.ObserverCleanup
import app.ui.screens.CallResultItem
import app.ui.screens.ElementTokens
import app.ui.screens.SearchContent
import app.ui.screens.updateInternetState

class LambdaAdapter(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Any?) -> Any {
    /**
     * Puts the view model first and the lifecycle second, matching where kind 4 reads them, and
     * fixes the kind to 4.
     */
    constructor(registry: Lifecycle, viewModel: VoiceProfileViewModel, state: MutableState<Boolean>) : this(viewModel, registry, state, 4)

    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val case = second as SupportCase
            val drafts = third as ArrayList<BeginnerCallResultDraft>
            // Applies CaseStateUpdate to the incoming state, then overrides its notice and
            // replaces its call results with the captured drafts.
            CaseStateUpdate(case, 0).invoke(p1 as SupportCasesUiState).copy(notice = "Granskningen och ditt nästa steg har sparats.", callResults = drafts)
        }
        1 -> {
            val viewModel = first as CallAssistantUiState
            val onSelect = second as (String) -> Unit
            val onOpen = third as (Int) -> Unit
            val scope = p1 as LazyListScope
            // The search header always comes first. The empty-state item is added only when there
            // are no cases, and in that case the per-case items add nothing.
            scope.item { SearchContent(viewModel, onSelect) }
            if (viewModel.cases.isEmpty()) {
                scope.item(content = ElementTokens.emptyState)
            }
            scope.items(viewModel.cases, key = CallKeySelector(6)) { call -> CallResultItem(call, viewModel, onOpen) }
            Unit
        }
        2 -> {
            val viewModel = first as SupportCasesUiState
            val onSaved = second as ((SupportCase, String) -> Unit)?
            val onFallback = third as (SupportCase) -> Unit
            val caze = p1 as String
            val case = viewModel.selectedCase()
            // Nothing happens without a selected case or when calls can't be prepared. Otherwise
            // the text goes to onSaved when one was given, and only the case goes to onFallback
            // when it wasn't.
            if (case != null && viewModel.canPrepareCall()) {
                if (onSaved != null) {
                    onSaved(case, caze)
                } else {
                    onFallback(case)
                }
            }
            Unit
        }
        3 -> {
            val viewModel = first as SupportCasesUiState
            val onSend = second as (String) -> Unit
            val busy = third as MutableState<Boolean>
            val text = p1 as String
            // caseCallsAvailable is nullable, so an unknown value counts as unavailable: busy is
            // left as it is and the text is not sent.
            if (viewModel.canPrepareCall() && viewModel.caseCallsAvailable == true) {
                busy.value = false
                onSend(text)
            }
            Unit
        }
        4 -> {
            val registry = second as Lifecycle
            val viewModel = first as VoiceProfileViewModel
            val state = third as MutableState<Boolean>
            val observer = LambdaAdapterObserver(1, viewModel, state)
            registry.addObserver(observer)
            // The returned cleanup object gets the same lifecycle and observer that were just
            // registered.
            ObserverCleanup(3, registry, observer)
        }
        5 -> {
            val launcher = first as ActivityResultLauncher<Array<String>>
            val candidate = second as MutableState<AttachmentRequest?>
            val pending = third as MutableState<String>
            val uri = p1 as AttachmentRequest?
            candidate.value = uri
            // A null request clears both the candidate and the pending title. The picker launches
            // either way and is limited to the four listed MIME types.
            pending.value = uri?.title ?: ""
            launcher.launch(arrayOf("application/pdf", "image/jpeg", "image/png", "image/webp"))
            Unit
        }
        else -> {
            val context = first as Context
            val owner = second as LifecycleOwner
            val internet = third as MutableState<Boolean>
            val effect = p1 as DisposableEffectScope
            val manager = context.getSystemService("connectivity") as ConnectivityManager
            val cb = NetworkCallbackAdapter(effect, manager, internet)
            val ob = LambdaAdapterObserver(effect, manager, internet)
            owner.lifecycle.addObserver(ob)
            // Registration can fail (e.g. too many callbacks); the handle only unregisters on success.
            val nativeCreation2 = runCatching { manager.registerDefaultNetworkCallback(cb) }.isSuccess
            // Runs after the registration attempt, whether or not it succeeded, with the same
            // manager and flag the callback was given.
            updateInternetState(manager, internet)
            NetworkObserverHandle(owner, ob, nativeCreation2, effect, manager, cb)
        }
    }
}
