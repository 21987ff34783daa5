// Stand-in: rememberSaveable under the invented names the decompiled screens call it by
// (SaveableStates in MainScreen, StateSupport in ComposeHelpers: one function). It hands on to
// the real rememberSaveable; a wrapped state (i0.StateBox) is saved by its value.
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

object SaveableStates {
    private val boxSaver = Saver<Any, Any>(
        save = { if (it is i0.StateBox<*>) BoxedValue(it.value) else it },
        restore = { if (it is BoxedValue) i0.StateBox(mutableStateOf(it.value)) else it },
    )

    private class BoxedValue(val value: Any?) : java.io.Serializable

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberSaveable(inputs: Array<*>, saver: Any?, init: () -> Any?, composer: i0.p_2, changed: Int, defaults: Int): Any? {
        val content: @Composable () -> Any? = {
            rememberSaveable(*inputs, saver = (saver ?: boxSaver) as Saver<Any, Any>, init = init as () -> Any)
        }
        return (content as (Composer, Int) -> Any?)(composer.composer, 0)
    }
}

typealias StateSupport = SaveableStates
