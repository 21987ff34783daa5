// Stand-in: the Compose runtime's state factories under the invented names DefaultValueProvider
// calls; each hands on to the real one (wrapped, so the decompiled screens' state type fits); the
// VOXA theme's provideValues.
package runtime

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

object ComposerUtils {
    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): i0.y0_2<T> = i0.StateBox(androidx.compose.runtime.mutableStateOf(value, policy))

    /** CompositionLocalProvider(values) around a decompiled content lambda (the VOXA theme). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun provideValues(values: Array<ProvidedValue<*>>, content: Any, composer: Composer, changed: Int) =
        app.ui.screens.runIn(composer.composer) {
            // The changed argument is ignored and content always gets 0, whereas Compose's
            // CompositionLocalProvider passes the caller's changed bits on.
            CompositionLocalProvider(*values) { (content as (Any?, Any?) -> Any?)(i0.p_2(currentComposer), 0) }
        }
}
