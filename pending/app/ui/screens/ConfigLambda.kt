/*
 * Implements one Function1 whose behaviour is picked by the integer given at construction. Most
 * codes mark a Compose semantics receiver as a heading or button, or set flags on their argument
 * and return Unit, while a few return a value. invoke casts its argument to the type its code
 * expects, so a mismatched argument throws ClassCastException.
 */
package app.ui.screens

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import app.support.SupportDocument
import io.ktor.client.request.HttpRequestBuilder

// Several small lambdas share this class; switching_field selects which body runs.
class ConfigLambda(@JvmField val switching_field: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (switching_field) {
            0 -> (p1 as SemanticsPropertyReceiver).let { it.heading(); Unit }
            1 -> (p1 as SemanticsPropertyReceiver).let { it.heading(); Unit }
            2 -> (p1 as SemanticsPropertyReceiver).let { it.heading(); Unit }
            3 -> (p1 as SemanticsPropertyReceiver).let { it.heading(); Unit }
            4 -> (p1 as SemanticsPropertyReceiver).let { it.heading(); Unit }
            // Returns the document's id rather than Unit.
            5 -> (p1 as SupportDocument).documentId
            6 -> (p1 as SemanticsPropertyReceiver).let { it.heading(); Unit }
            7 -> (p1 as SemanticsPropertyReceiver).let { it.heading(); Unit }
            8 -> (p1 as SemanticsPropertyReceiver).let { it.heading(); Unit }
            9 -> (p1 as SemanticsPropertyReceiver).let { it.role = Role.Button; Unit }
            // The hard cast throws on a wrong type, then the safe cast gives null instead of
            // throwing.
            10 -> (p1 as u6.g_2) as? p7.a0_2
            11 -> (p1 as g8.h_2).let { it.b = true }
            12 -> (p1 as g8.h_2).let { it.b = true }
            13 -> (p1 as g8.h_2).let { it.b = true }
            14 -> (p1 as g8.h_2).let { it.b = true }
            15 -> (p1 as g8.h_2).let { it.b = true
            it.a = true }
            // Formats one byte as two lowercase hex digits, for example 10 gives "0a" and -1 gives
            // "ff".
            16 -> "%02x".format(p1 as Byte)
            // Only checks the argument's type and does nothing with it.
            17 -> { p1 as HttpRequestBuilder; Unit }
            18 -> (p1 as g8.h_2).let { it.b = true }
            19 -> (p1 as g8.h_2).let { it.b = true
            it.a = true }
            20 -> (p1 as g8.h_2).let { it.b = true
            it.a = true }
            21 -> (p1 as g8.h_2).let { it.b = true
            it.a = true }
            22 -> (p1 as g8.h_2).let { it.b = true
            it.a = true }
            23 -> (p1 as g8.h_2).let { it.b = true
            it.a = true }
            else -> (p1 as g8.h_2).let { it.b = true
            it.a = true }
        }
    }
}
