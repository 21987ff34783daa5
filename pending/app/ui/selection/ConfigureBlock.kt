package app.ui.selection

import a2.j_2
import a2.s_2

class ConfigureBlock : (j_2) -> Unit {
    override fun invoke(receiver: j_2) {
        // Passes s_2.e with Unit to the receiver's c; this is the whole configuration the block
        // applies.
        receiver.c(s_2.e, Unit)
    }
    companion object {
        /**
         * Single shared instance; the block keeps no state, so one can serve every caller.
         */
        val INSTANCE: ConfigureBlock = ConfigureBlock()
    }
}
