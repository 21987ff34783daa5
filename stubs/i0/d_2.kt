// Stand-in: the Compose runtime's static helpers under their obfuscated name.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package i0

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object d_2 {
    /** Updater.set: writes [value] into the current node when it is new or changed. */
    @JvmStatic
    fun <T> U(setter: Any, composer: p_2, value: T) {
        val c = composer.composer
        if (c.inserting || c.rememberedValue() != value) {
            c.updateRememberedValue(value)
            // The node type stays Any: Kotlin callers could not name it.
            @Suppress("UNCHECKED_CAST")
            c.apply<T, Any>(value, setter as Any.(T) -> Unit)
        }
        composer.O = c.inserting
    }

    /** updateChangedFlags: keeps the stable bits when a group is recomposed from its scope. */
    @JvmStatic
    fun Y(flags: Int): Int {
        val lowBits = flags and 0x24924924.inv()
        val stableBits = flags and 0x24924924
        return lowBits or (stableBits or (stableBits shl 1))
    }

    /** The current composite key hash. */
    @JvmStatic
    fun G(composer: p_2): Int = composer.composer.compoundKeyHash

    /** mutableStateOf. */
    @JvmStatic
    fun <T> N(value: T, policy: SnapshotMutationPolicy<T>?): y0_2<T> =
        StateBox(mutableStateOf(value, policy ?: structuralEqualityPolicy()))

    /** rememberUpdatedState: one remembered state that always holds the latest [value]. */
    @JvmStatic
    fun <T> Q(value: T, composer: p_2): y0_2<T> {
        var box = composer.M()
        if (box === l_2.a) {
            box = N(value, null)
            composer.h0(box)
        }
        @Suppress("UNCHECKED_CAST")
        return (box as y0_2<T>).also { it.value = value }
    }

    /** LaunchedEffect(key): runs the decompiled suspend block, restarted when [key] changes. */
    @JvmStatic
    fun e(block: Any, composer: p_2, key: Any?) = launch(composer, arrayOf(key), block)

    /** LaunchedEffect(key1, key2). */
    @JvmStatic
    fun g(key1: Any?, key2: Any?, block: Any, composer: p_2) = launch(composer, arrayOf(key1, key2), block)

    @Suppress("UNCHECKED_CAST")
    private fun launch(composer: p_2, keys: Array<Any?>, block: Any) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.runtime.LaunchedEffect(*keys, block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer.composer, 0)
    }
}
