/*
 * Invoking it casts the receiver to AppDatabase and opens its writable database. The scope,
 * continuation, captured value and kind go unused, and Unit is returned once the open finishes.
 */
package androidx.lifecycle

import com.nortador.premium.data.local.AppDatabase

/**
 * The application's start-up work; R8 merged its suspend blocks into one class chosen by kind.
 * The application starts kind 9, the only one back, which opens the database so its migrations and
 * callbacks run at start and not on the first screen that reads it.
 */
@Suppress("UNUSED_PARAMETER")
class q_2(private val receiver: Any?, captured: Any?, kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        (receiver as AppDatabase).openHelper.writableDatabase
        return Unit
    }
}
