/*
 * Holds the draw result of a CachedDrawNode and takes density and font scale from whichever node
 * is linked in node; createDrawResult wraps the block in a ValueHolder and stores it as result.
 */
package draw.node

import app.ui.dragdrop.ValueHolder
import geometry.packed.PixelDensity
import node.NodeDrawScope

class DrawCache(
) : PixelDensity {

    var result: ValueHolder? = null
    var node: DrawContentCacheModifierNode = EmptyDrawCacheModifierNode

    override fun getFontScale(): Float = node.requireDensity().getFontScale()

    override fun getDensity(): Float = node.requireDensity().getDensity()

    fun createDrawResult(block: NodeDrawScope.() -> Unit): ValueHolder {
        return ValueHolder().also {
            it.value = block
            result = it
        }
    }
}
