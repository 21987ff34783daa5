// Stand-ins: a composable content slot (ComposableLambda) and rememberComposableLambda
// (ComposableLambdas.remember) under the names the VOXA theme uses.
package composition

import androidx.compose.runtime.Composable

class ComposableLambda(val content: @Composable () -> Unit)

object ComposableLambdas {
    /** The block is called as it is handed over, with the composer wrapped as the decompiled code expects. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun remember(key: Int, block: Any, composer: runtime.Composer): Any = block
}
