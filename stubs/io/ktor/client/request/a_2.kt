// Stand-in: R8's shared outlines, which it placed under this Ktor package name (they are not Ktor).
package io.ktor.client.request

import androidx.compose.runtime.Composer

object a_2 {
    /** Writes the composite key hash into the current node (ComposeUiNode.SetCompositeKeyHash). */
    @JvmStatic
    fun s(hash: Int, composer: i0.p_2, key: Int, setter: Any) {
        val c: Composer = composer.composer
        c.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        c.apply<Int, Any?>(key, setter as Any?.(Int) -> Unit)
    }

    /**
     * A navigation destination's entry check: unboxes the changed mask and fails, naming the
     * parameter, when the animated scope or the back stack entry is null.
     */
    @JvmStatic
    fun w(changed: Number, scope: Any?, scopeName: String, entry: Any?, entryName: String): Int {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, scopeName)
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, entryName)
        return changed.toInt()
    }
}
