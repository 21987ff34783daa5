/*
 * Holds the kind, receiver and argument given at construction and casts them for the chosen action
 * when invoked. Only kind 4 acts; any other kind returns without effect.
 */
package app.actions

import android.app.Activity
import app.voice3.ConversationViewModel

/**
 * A view model action that needs the activity; kind picks it. The same (kind, receiver, argument)
 * shape as h8.k_2, whose kind 4 is this class's kind 4.
 */
class ActivityActionFunction(
    private val kind: Int,
    private val receiver: Any?,
    private val argument: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Sign-in screen, Google button: the account picker needs the activity.
            4 -> (receiver as ConversationViewModel).signInWithGoogle(argument as Activity)
        }
    }
}
