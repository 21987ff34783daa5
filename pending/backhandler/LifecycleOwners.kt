/*
 * Finds the OnBackPressedDispatcherOwner for the current composition. It tries, in order, the
 * value provided through lifecycleOwnerLocal, then a lookup that starts from LocalView, then a
 * walk up LocalContext, and returns null if all three fail. findLifecycleOwner opens a replace
 * group for the whole lookup and a nested one around the view step, and it closes them with two
 * endGroup calls, inner first.
 */
package backhandler

import android.content.Context
import android.content.ContextWrapper
import android.view.View

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.g0_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

import runtime.CompositionLocalKey
import runtime.SupportCaseApi

object LifecycleOwners {

    @JvmField
    val lifecycleOwnerLocal = CompositionLocalKey(DefaultValueFactories.nullOwner)

    @JvmStatic
    fun findLifecycleOwner(composer: SupportCaseApi): OnBackPressedDispatcherOwner? {
        composer.startReplaceGroup(-2068013981)
        var owner = composer.consume(lifecycleOwnerLocal) as OnBackPressedDispatcherOwner?
        composer.startReplaceGroup(1680121597)
        if (owner == null) {
            val view = composer.consume(LocalView) as View
            owner = generateSequence<Any>(view, g0_2.b)
                .mapNotNull(g0_2.c)
                .firstOrNull() as OnBackPressedDispatcherOwner?
        }
        composer.endGroup(false)
        if (owner == null) {
            // Walk the ContextWrapper chain until an owner is found.
            var context: Context? = composer.consume(LocalContext) as Context
            while (true) {
                // A context that is not a ContextWrapper ends the walk with null, so an owner can
                // only be found among wrappers.
                if (context is ContextWrapper) {
                    if (context !is OnBackPressedDispatcherOwner) {
                        context = context.baseContext
                        continue
                    }
                } else {
                    context = null
                }
                owner = context as OnBackPressedDispatcherOwner?
                break
            }
        }
        composer.endGroup(false)
        return owner
    }
}
