/*
 * Flow completion callback that sets completedFlag to true each time it runs, whether the flow
 * finished normally or with an error.
 */
package backhandler

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class FlagSetterSuspend(
    @JvmField val completedFlag: Ref.BooleanRef,
) : suspend (FlowCollector<*>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable?) {
        completedFlag.element = true
    }
}
