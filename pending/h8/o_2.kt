/*
 * A three-argument suspending function that reads a token byte from method's c and returns the
 * matching method result, suspending only for byte 6. invoke makes a fresh instance, stores the
 * first argument in events and starts the state machine, and label tells a first run from a
 * resume.
 */
package h8

import app.ui.screens.ResultUtils


class o_2(
    val method: n_2,
    continuation: u6.d_2<Any?>?,
) : w6.h_2(3, continuation), Function3<Any?, Any?, Any?, Any?> {
    var label: Int = 0

    var events: q6.b_2<*, *>? = null

    /**
     * Each call gets its own instance, so label and events are not shared between runs; the second
     * argument is ignored.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as q6.b_2<*, *>
        val continuation = p3 as u6.d_2<Any?>
        val lambda = o_2(method, continuation)
        lambda.events = scope
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val payload = method.c as t_2
        val suspended = v6.a_2.COROUTINE_SUSPENDED
        val state = label
        // Label 1 means n_2.a suspended earlier and value holds its resumed result.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.checkResult(value)
        } else {
            ResultUtils.checkResult(value)
            val event = events

            when (payload.q()) {
                1.toByte() -> {
                    return method.i(true)
                }
                0.toByte() -> {
                    return method.i(false)
                }
                6.toByte() -> {
                    // Label is set before the call, so a resume enters the state-1 branch.
                    label = 1
                    value = n_2.a(method, event, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                8.toByte() -> {
                    return method.h()
                }
                else -> {
                    t_2.m(payload, "Can't begin reading element, unexpected token", 0, null, 6)
                    throw NullPointerException()
                }
            }
        }
        return value as g8.l_2
    }
}
