/*
 * Two-argument composable lambda. When tag is 0 it forwards kind and delegate to the plain back
 * handler, and for any other tag it forwards them to the predictive back handler; in both cases it
 * passes the composer and 1 as the last argument.
 */
package backhandler

import handlers.BackHandlers

import helpers.ComposeHelpers

import runtime.SupportCaseApi

class PairDispatchLambda(
    @JvmField val kind: Boolean,
    @JvmField val delegate: Function<*>,
    enabled: Int,
    @JvmField val tag: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as SupportCaseApi
        (p2 as Number).toInt()
        when (tag) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                ComposeHelpers.backHandler(kind, delegate as () -> Unit, composer, 1)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                BackHandlers.predictiveBackHandler(kind, delegate as (Any?, Any?) -> Any?, composer, 1)
            }
        }
    }
}
