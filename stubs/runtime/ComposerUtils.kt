// Stand-in: the Compose runtime's state factories under the invented names DefaultValueProvider
// calls; each hands on to the real one (wrapped, so the decompiled screens' state type fits).
package runtime

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object ComposerUtils {
    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): i0.y0_2<T> = i0.StateBox(androidx.compose.runtime.mutableStateOf(value, policy))

    @JvmStatic
    fun mutableIntStateOf(value: Int): MutableIntState = androidx.compose.runtime.mutableIntStateOf(value)
}

object StatePolicy {
    @JvmField val STRUCTURAL: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
