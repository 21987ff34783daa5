package app.ui.screens

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

// Increments the counter once for every press on the element
internal fun Modifier.countPresses(counter: MutableState<Int>): Modifier = pointerInput(Unit) {
    // Each gesture counts once at its first down, whatever movement or extra pointers follow until
    // all pointers lift.
    awaitEachGesture {
        awaitFirstDown()
        counter.value = counter.value + 1
    }
}
