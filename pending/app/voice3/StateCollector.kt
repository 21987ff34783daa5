package app.voice3

import android.os.Build
import app.bridge.model.LoggedOutState
import app.bridge.model.SessionInfo
import app.bridge.model.SignedIn2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import u1.q1
import app.api.SessionRepository

/**
 * The kind decides how each emitted value is used and how target is cast; a mismatched pair throws
 * ClassCastException.
 */
public class StateCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    public override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val savedState = value as String
                val uiState = target as BridgeRealCallUiState
                val handle = uiState.savedState
                // The version is raised and any upload is cancelled before the state is swapped,
                // so older work can see it is out of date.
                uiState.requestVersion = uiState.requestVersion + 1
                val uploadJob = uiState.uploadJob
                uploadJob?.cancel()

                val owner: Any? = handle.b("document.owner")
                if (owner != savedState) {
                    // A new owner drops every stored document entry
                    val keys = handle.c()
                    // The matching keys are gathered first and removed afterwards, so the key set
                    // is never changed while it is being walked.
                    val docKeys = ArrayList<String>()
                    keys.forEach { if (it.startsWith("document.")) docKeys.add(it) }
                    docKeys.forEach { handle.d(it) }
                    // The new owner is stored only after the old entries are gone, so the stored
                    // owner always matches the entries that remain.
                    handle.e(savedState, "document.owner")
                }
                uiState.state.value = SupportDocumentsState(savedState)
            }
            1 -> {
                val store = target as q3.x_2
                if (store.h.n() !is q3.y_2) {
                    q3.x_2.f(store, true)
                }
            }
            2 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // The value is stored before the throw, so the caller can read it from the ref
                // once collection stops.
                throw t7.a_2(this)
            }
            3 -> (target as q1).a.h((value as Number).toFloat())
            4 -> {
                val sessionInfo = value as SessionInfo?
                val authState = (target as SessionRepository).authState
                // A null session maps to LoggedOutState and any other session maps to SignedIn2.
                val newState = if (sessionInfo != null) SignedIn2(sessionInfo) else LoggedOutState
                authState.value = newState
            }
            else -> {
                val holder = target as z.q_2
                // This call is made only on API 34 and newer; older versions do nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    val manager = holder.a()
                    val view = holder.b
                    z.f_2.a.a(manager, view)
                }
            }
        }
    }
}
