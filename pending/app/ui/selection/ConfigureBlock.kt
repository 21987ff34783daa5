/*
 * A single shared function object that, given a semantics receiver, calls its c with s_2.e and
 * Unit.
 */
package app.ui.selection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import a2.s_2

class ConfigureBlock : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.c(s_2.e, Unit)
    }
    companion object {
        val INSTANCE: ConfigureBlock = ConfigureBlock()
    }
}
