/*
 * Routes each value emitted by a flow to one job chosen by kind: kind 1 ignores the value and may
 * call q3.x_2.f on a store, kind 2 saves it into a ref and stops collection, kind 3 hands it as a
 * float to a q1 holder, kind 4 updates the repository's auth state, and any other kind calls
 * z.f_2.a.a with the holder's manager and view.
 */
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
            1 -> {
                val store = target as q3.x_2
                // The emitted value is never read here; q3.x_2.f is called with true only while
                // store.h.n() is not a q3.y_2.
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
            // A null or non-numeric value fails the cast before h runs.
            3 -> (target as q1).a.h((value as Number).toFloat())
            4 -> {
                val sessionInfo = value as SessionInfo?
                val authState = (target as SessionRepository).authState
                // A null session maps to LoggedOutState and any other session maps to SignedIn2.
                val newState = if (sessionInfo != null) SignedIn2(sessionInfo) else LoggedOutState
                authState.value = newState
            }
            else -> {
                // Every kind not matched above lands here, including 0 and negative kinds.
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
