/*
 * Kind 0 yields an IntStateBox starting at 0. Every other kind yields a StateBox starting at
 * false, so an unknown kind also gets a boolean state.
 */
package m5

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * Initial values for the saved states of the splash and onboarding: kind 0 the onboarding step
 * (starts at the first), 1 whether the splash has finished, 2 whether its intro was announced.
 */
class p_2(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> i0.IntStateBox(mutableIntStateOf(0))
        else -> i0.StateBox(mutableStateOf(false))
    }
}
