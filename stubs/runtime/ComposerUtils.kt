// Stand-in: the Compose runtime's state factories under the invented names DefaultValueProvider
// calls; each hands on to the real one (wrapped, so the decompiled screens' state type fits); the
// VOXA theme's provideValues and updateChangedFlags.
package runtime

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object ComposerUtils {
    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): i0.y0_2<T> = i0.StateBox(androidx.compose.runtime.mutableStateOf(value, policy))

    @JvmStatic
    fun mutableIntStateOf(value: Int): MutableIntState = androidx.compose.runtime.mutableIntStateOf(value)

    /** CompositionLocalProvider(values) around a decompiled content lambda (the VOXA theme). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun provideValues(values: Array<ProvidedValue<*>>, content: Any, composer: Composer, changed: Int) =
        app.ui.screens.runIn(composer.composer) {
            CompositionLocalProvider(*values) { (content as (Any?, Any?) -> Any?)(i0.p_2(currentComposer), 0) }
        }

    /** The runtime's updateChangedFlags: a restart treats "same" and "different" flags as still known. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int {
        val lowBits = flags and 0x12492492
        val highBits = flags and (0x12492492 shl 1)
        return (flags and (0x12492492 or (0x12492492 shl 1)).inv()) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }
}

object StatePolicy {
    @JvmField val STRUCTURAL: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
