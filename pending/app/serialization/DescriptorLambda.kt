/*
 * Packs several unrelated one-argument callbacks into one function type: caseIndex picks the
 * branch in invoke, and both capturedValue and the argument are cast to what that branch expects,
 * so a mismatched pairing fails with ClassCastException. Branches format descriptor elements as
 * text, build updated UI state, record the microphone permission result, add a bearer token to an
 * HTTP request or pass null to a captured z7.c_2.
 */
package app.serialization

import android.content.SharedPreferences
import androidx.core.content.edit
import app.compose.lambda.SwitchLambda
import app.component.ViewScopeHolder
import app.ui.screens.ItemListInvoker
import app.ui.screens.SwitchingContent
import app.voice3.ActionLambda
import app.voice3.CallAssistantUiState
import app.voice3.SupportCasesUiState
import com.nortador.premium.MainActivity
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders

/** Function whose behaviour is selected by [caseIndex]. */
class DescriptorLambda(val capturedValue : Any?, val caseIndex : Int) :
    (Any?) -> Any? {

    /**
     * Fixes the index at 7, which no branch names, so invoke always falls to the else branch;
     * owner is not stored.
     */
    constructor(lock : z7.c_2, owner : z7.b_2) : this(lock, 7)

    /**
     * Text branches return a String, case 2 returns a new state object and every other branch
     * returns Unit.
     */
    override fun invoke(first : Any?) : Any = when (caseIndex) {
        0 -> {
            // Example: element 0 named id whose descriptor has serialName kotlin.Int yields "id:
            // kotlin.Int"; an index outside the arrays throws.
            val builder = capturedValue as GeneratedSerialDescriptor
            val idx = first as Int
            "${builder.elementNames[idx]}: ${builder.elementDescriptors[idx].serialName}"
        }
        1 -> {
            val descriptor = capturedValue as f8.p0_2
            val idx = first as Int
            "${descriptor.e[idx]}: ${descriptor.getElementDescriptor(idx).serialName}"
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val cases = capturedValue as List<Nothing>
            val uiState = first as SupportCasesUiState
            // Returns a new state instead of mutating the old one, with casesLoaded set true
            // alongside the captured list.
            uiState.copy(cases = cases, casesLoaded = true)
        }
        3 -> {
            val uiState = capturedValue as CallAssistantUiState
            val scope = first as s.f_2
            val lines = uiState.directVoiceLines
            scope.b(
                lines.size,
                androidx.room.g_2(24, ActionLambda(4), lines),
                ItemListInvoker(lines, 1),
                q0.a_2(true, -632812321, SwitchLambda(lines, 1)))
            Unit
        }
        4 -> {
            val scope = first as s.f_2
            val content = capturedValue as q0.a_2
            scope.a(content = q0.a_2(true, -321746854, SwitchingContent(content, 4)))
            Unit
        }
        5 -> {
            val activity = capturedValue as MainActivity
            val granted = first as Boolean
            val prefs = activity.preferences.value as SharedPreferences
            // The flag is written whatever the result, so it records that the prompt happened, not
            // that permission was granted.
            prefs.edit { putBoolean("microphone_permission_asked", true) }
            activity.microphonePermissionState.value = if (granted)
                ViewScopeHolder
            else
                activity.deniedPermissionState()
            Unit
        }
        6 -> {
            val token = capturedValue as String
            val request = first as HttpRequestBuilder
            // Sends the captured token as "Bearer <token>" in the Authorization header of this
            // request.
            request.header(HttpHeaders.Authorization, "Bearer $token")
            Unit
        }
        else -> {
            val lock = capturedValue as z7.c_2
            val cause = first as Throwable?
            lock.b(null)
            Unit
        }
    }
}
