/*
 * Adapts composable content to a two-argument function: kind 0 re-renders wrapped content, and any
 * other kind renders one lazy-layout item by its global index.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import layout.ItemContentProvider

class ContentLambda(
    private val changed: Int,
    private val kind: Int,
    private val content: Any?
) : Function2<Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?) {

        when (kind) {
            0 -> {
                val composer = arg1 as Composer
                // The changed mask gets its lowest bit set before updateChangedFlags, and the
                // composer comes from arg1.
                ComposeHelpers.render(content as Function2<Any?, Any?, Unit>, composer, updateChangedFlags(changed or 1))
            }
            else -> {
                val composer = arg1 as Composer
                // arg2 carries the caller's changed flags; low bits equal to 2 while the composer
                // is skipping mean the item body is skipped.
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val holder = content as ItemContentProvider
                    val intervals = holder.intervalContent.intervals
                    // changed holds the global item index here; index 4 in an interval starting at
                    // 3 gives local index 1.
                    val i = changed
                    val interval = intervals[i]
                    // Item lambdas take the index relative to their own interval.
                    val localIndex = i - interval.startIndex
                    (interval.value.item as ComposableLambda).invoke(holder.itemScope, localIndex, composer, 0)
                }
            }
        }
    }
}
