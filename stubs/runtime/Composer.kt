// Stand-ins: Compose's Composer, CompositionLocal and restart scope under the names the VOXA theme
// (ui.content) calls; each hands on to the real runtime.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf

class Composer(@JvmField val composer: androidx.compose.runtime.Composer) {
    /**
     * Returns nothing here, while Compose's startRestartGroup returns the Composer for the caller
     * to carry on with.
     */
    fun startRestartGroup(key: Int) {
        composer.startRestartGroup(key)
    }

    fun changed(value: Boolean): Boolean = composer.changed(value)

    fun isSkipping(): Boolean = composer.skipping

    fun consume(local: CompositionLocal): Any? = local.read(composer)

    fun skipToGroupEnd() = composer.skipToGroupEnd()

    /** The scope's block, once assigned, is what recomposes the group. */
    @Suppress("UNCHECKED_CAST")
    fun endRestartGroup(): RestartScope? = composer.endRestartGroup()?.let { scope ->
        RestartScope().also { restart ->
            scope.updateScope { c, changed -> (restart.block as (Any?, Any?) -> Any?)(Composer(c), changed) }
        }
    }
}

class RestartScope {
    @JvmField var block: Any? = null
}

/** A composition local whose value the theme reads or provides in a wrapped form. */
class CompositionLocal private constructor(
    private val local: ProvidableCompositionLocal<Any?>?,
    private val reader: ((androidx.compose.runtime.Composer) -> Any?)?,
    private val unwrap: (Any?) -> Any?,
) {
    /** A new local whose default comes from the factory. */
    constructor(factory: () -> Any?) : this(staticCompositionLocalOf(factory), null, { it })

    fun provides(value: Any?): ProvidedValue<*> = local!!.provides(unwrap(value))

    fun read(composer: androidx.compose.runtime.Composer): Any? = reader?.invoke(composer) ?: composer.consume(local!!)

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T> of(local: ProvidableCompositionLocal<T>, unwrap: (Any?) -> T) =
            CompositionLocal(local as ProvidableCompositionLocal<Any?>, null, unwrap)

        fun reading(reader: (androidx.compose.runtime.Composer) -> Any?) = CompositionLocal(null, reader) { it }
    }
}
