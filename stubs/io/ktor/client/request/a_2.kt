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

    /** A destination's parameter checks: receiver and entry must not be null; returns the changed flags. */
    @JvmStatic
    fun w(changed: Number, receiver: Any?, receiverName: String, entry: Any?, entryName: String): Int {
        if (receiver == null) throw NullPointerException("Parameter specified as non-null is null: $receiverName")
        if (entry == null) throw NullPointerException("Parameter specified as non-null is null: $entryName")
        return changed.toInt()
    }
}
