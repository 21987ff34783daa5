/*
 * When invoked, passes its scope and a new CounterIncrementer over resumeState and variant to
 * r6.b0_2.I.
 */
package app.ui.screens

import kotlin.coroutines.Continuation

class StartupCollectorLambda(
    val resumeState: i0.y0_2,
    completion: Continuation<*>?,
    val variant: Int
) : suspend (n1.y_2) -> Unit {
    override suspend fun invoke(scope: n1.y_2) {
        r6.b0_2.I(scope, CounterIncrementer(resumeState, null, variant))
    }
}
