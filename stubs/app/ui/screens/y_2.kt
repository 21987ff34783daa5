// Stand-in: a library helper R8 left under the bare name y_2 in the screens' package: F is
// rememberSaveable (handed on to SaveableStates, with a saver that also keeps int states).
package app.ui.screens

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

object y_2 {
    private class SavedInt(val value: Int) : java.io.Serializable
    private class SavedValue(val value: Any?) : java.io.Serializable

    private val stateSaver = Saver<Any, Any>(
        save = {
            when (it) {
                is i0.IntStateBox -> SavedInt(it.intValue)
                is i0.StateBox<*> -> SavedValue(it.value)
                else -> it
            }
        },
        restore = {
            when (it) {
                is SavedInt -> i0.IntStateBox(mutableIntStateOf(it.value))
                is SavedValue -> i0.StateBox(mutableStateOf(it.value))
                else -> it
            }
        },
    )

    /**
     * A null saver becomes stateSaver, which saves state holders by their value; the library's
     * rememberSaveable uses autoSaver in that case.
     */
    @JvmStatic
    fun F(inputs: Array<*>, saver: Any?, init: () -> Any?, composer: i0.p_2, changed: Int, defaults: Int): Any? =
        SaveableStates.rememberSaveable(inputs, saver ?: stateSaver, init, composer, changed, defaults)
}
