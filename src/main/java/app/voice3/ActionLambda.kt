/*
 * Dispatches on a fixed caseId to one of many small single-argument operations, so one class can
 * stand in for many different lambdas. Each branch casts p1 to the type it expects, and a
 * mismatched argument throws ClassCastException. Branches either return a derived value, such as
 * an id or a formatted string, or change p1 and return Unit.
 */
package app.voice3

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import app.contacts.ContactMatch
import app.support.CaseFile
import app.support.SupportCallResult
import app.support.SupportCase
import app.ui.screens.DynamicHomeCardModel
import app.ui.screens.AppRoute

class ActionLambda(private val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                // Formats the byte as two lowercase hex digits. Formatter treats a negative byte
                // as unsigned, so 10 gives "0a" and -1 gives "ff".
                return java.lang.String.format(
                    "%02x",
                    *java.util.Arrays.copyOf(
                        arrayOf<Any>(p1 as Byte),
                        1
                    )
                )
            }

            1 -> {
                (p1 as SemanticsPropertyReceiver).heading()
                // Branches that only have side effects return Unit, so every call still yields a
                // value for the Any? result.
                return Unit
            }

            2 -> {
                return (p1 as ContactMatch).contact.id
            }

            3 -> {
                (p1 as SemanticsPropertyReceiver).heading()
                return Unit
            }

            4 -> {
                return (p1 as DirectVoiceLine).id
            }

            5 -> {
                (p1 as SemanticsPropertyReceiver).role = Role.Button
                return Unit
            }

            6 -> {
                return (p1 as CaseFile).id
            }

            7 -> {
                return (p1 as DynamicHomeCardModel).kind.name
            }

            // Returns a lazy sequence over the reminders, so later steps run only when the
            // sequence is consumed.
            8 -> {
                return (
                    (p1 as CaseFile).reminders
                ).asSequence()
            }

            9 -> {
                // Sets field b on the h4.f0_2 argument; cases 11 to 20 do the same.
                val navOptionsBuilder = p1 as h4.f0_2
                navOptionsBuilder.b = true
                return Unit
            }

            10 -> {
                val navOptionsBuilder2 = p1 as h4.f0_2
                val route = AppRoute.Home.route
                // A blank home route throws IllegalArgumentException before any field is written,
                // so the argument is left unchanged.
                route.isBlank().let { isBlank ->
                    if (!isBlank) {
                        navOptionsBuilder2.e = route
                        navOptionsBuilder2.d = -1
                        navOptionsBuilder2.f = false
                        navOptionsBuilder2.b = true
                        navOptionsBuilder2.c = false
                    } else {
                        throw IllegalArgumentException("Cannot pop up to an empty route")
                    }
                }
                return Unit
            }

            11, 12, 13, 14, 15, 16, 17, 18, 19, 20 -> {
                val navOptionsBuilder3 = p1 as h4.f0_2
                navOptionsBuilder3.b = true
                return Unit
            }

            21, 22, 23 -> {
                (p1 as SemanticsPropertyReceiver).heading()
                return Unit
            }

            24 -> {
                return (p1 as SupportCase).id
            }

            25 -> {
                // Passes the "call-" prefix and the result's callId to a_2.k and returns its
                // result.
                return io.ktor.client.request.a_2.k("call-", (p1 as SupportCallResult).callId)
            }

            // Cases 26 to 28 and any other caseId, including negative ones, mark the semantics
            // node as a heading.
            26, 27, 28 -> {
                (p1 as SemanticsPropertyReceiver).heading()
                return Unit
            }

            else -> {
                (p1 as SemanticsPropertyReceiver).heading()
                return Unit
            }
        }
    }
}
