/*
 * Draw modifier node that keeps a draw lambda in a shared DrawCache and replays it each frame,
 * rebuilding it only after an invalidation. The node and the cache point at each other. Measure
 * changes and changes to observed reads clear the cache and request a redraw, and the next draw
 * call then rebuilds the result.
 */
package draw.node

import app.dispatch.SwitchLambda
import geometry.packed.PixelDensity
import geometry.packed.ReadingDirection
import modifier.ModifierNodeBase
import node.DrawingNode
import node.NodeDrawScope
import node.NodeUtils
import node.ReadObserverNode
import util.MapUtils

class CachedDrawNode(
    val cache: DrawCache,
    var onDraw: DrawCache.() -> Unit
) : ModifierNodeBase(), ReadObserverNode, DrawContentCacheModifierNode, DrawingNode {

    var isCacheValid = false

    init {
        // Links the cache back to this node, so the cache's density getters read from this node's
        // layout node.
        cache.node = this
    }

    override fun onReset() {}

    fun invalidateDrawCache() {
        isCacheValid = false
        cache.result = null
        NodeUtils.invalidateDraw(this)
    }

    override fun onMeasureResultChanged() {
        invalidateDrawCache()
    }

    override fun requireDensity(): PixelDensity = NodeUtils.requireLayoutNode(this).density

    override fun NodeDrawScope.draw() {
        // The draw result is rebuilt only after the cache was invalidated
        if (!isCacheValid) {
            // Cleared first so that the null check below shows whether the rebuild stored a new
            // result.
            cache.result = null
            NodeUtils.observeReads(this@CachedDrawNode, SwitchLambda(25, this@CachedDrawNode, cache))
            if (cache.result == null) {
                MapUtils.fail("DrawResult not defined, did you forget to call onDraw?")
            }
            isCacheValid = true
        }
        val holder = cache.result!!
        @Suppress("UNCHECKED_CAST")
        (holder.value as NodeDrawScope.() -> Unit).invoke(this)
    }

    override fun onObservedReadsChanged() {
        invalidateDrawCache()
    }

    override val size: Long
        get() = MapUtils.toSize(NodeUtils.requireCoordinator(this, 128).size)

    override val layoutDirection: ReadingDirection
        get() = NodeUtils.requireLayoutNode(this).layoutDirection
}
