// Stand-in: the obfuscated name under which the decompiled screens call the Compose runtime's
// Composer. It wraps the real androidx.compose.runtime.Composer and hands each call on to it.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package i0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ScopeUpdateScope

class p_2(@JvmField val composer: Composer) {
    /** Mirrors Composer.inserting; refreshed after every call, as callers read it as a field. */
    @JvmField var O: Boolean = composer.inserting
    /** Mirrors Composer.compoundKeyHash. */
    @JvmField var P: Int = composer.compoundKeyHash

    private fun <T> sync(value: T): T {
        O = composer.inserting
        P = composer.compoundKeyHash
        return value
    }

    fun X(key: Int) = sync(composer.startReplaceGroup(key))
    fun t() = sync(composer.endReplaceGroup())
    fun q(isNode: Boolean) = sync(if (isNode) composer.endNode() else composer.endReplaceGroup())
    fun s() = sync(composer.endNode())
    fun M(): Any? = sync(composer.rememberedValue())
    fun h0(value: Any?) = sync(composer.updateRememberedValue(value))
    fun h(value: Any?): Boolean = sync(composer.changedInstance(value))
    fun f(value: Any?): Boolean = sync(composer.changed(value))
    fun g(value: Boolean): Boolean = sync(composer.changed(value))
    fun d(value: Int): Boolean = sync(composer.changed(value))
    fun c(value: Float): Boolean = sync(composer.changed(value))
    fun D(): Boolean = composer.skipping
    fun R() = sync(composer.skipToGroupEnd())
    fun C(): Boolean = composer.inserting
    fun k(local: Any?): Any? = if (local is LocalReader) local.read(composer) else composer.consume(local as CompositionLocal<*>)
    fun m(): Any = composer.currentCompositionLocalMap
    fun z(): Any = composer.currentCompositionLocalMap
    fun b0() = sync(composer.startReusableNode())
    @Suppress("UNCHECKED_CAST")
    fun l(factory: Any) = sync(composer.createNode(factory as () -> Any))
    fun k0() = sync(composer.useNode())
    fun T() = sync(composer.startDefaults())
    fun r() = sync(composer.endDefaults())
    fun B(): Boolean = composer.defaultsInvalid
    fun V(key: Int, dataKey: Any?) = sync(composer.startMovableGroup(key, dataKey))
    /**
     * A new wrapper around the same Composer, so O and P on the caller's wrapper are not refreshed
     * by calls made through it.
     */
    fun Z(key: Int): p_2 = sync(p_2(composer.startRestartGroup(key)))
    fun u(): RestartScope? = sync(composer.endRestartGroup()?.let { RestartScope(it) })

    /** The restart scope: assigning [d] registers the block that recomposes the group. */
    class RestartScope(private val scope: ScopeUpdateScope) {
        var d: Any? = null
            set(value) {
                field = value
                @Suppress("UNCHECKED_CAST")
                val block = value as (p_2, Int) -> Any?
                scope.updateScope { c, changed -> block(p_2(c), changed) }
            }
    }

    /** A composition local whose value the decompiled code reads in a wrapped form. */
    fun interface LocalReader {
        fun read(composer: Composer): Any?
    }
}
