/*
 * Implements a one-argument function that places node into the TextLayout it receives, with kind
 * choosing the placement call. Kinds 0 to 3 use place, 8 uses placeWithLayer and 5 computes a
 * mirrored position itself. All other kinds use placeRelative, and the library calls all place at
 * 0, 0.
 */
package app.actions

import geometry.packed.LayoutDirection
import geometry.packed.Offset
import kotlin.jvm.internal.Lambda
import math.RangeUtils
import text.PageBuilder
import text.TextLayout

public class SwitchConsumer(public val node: PageBuilder, public val kind: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * The argument must be a TextLayout or the cast throws; every branch returns Unit.
     */
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                TextLayout.place(p1 as TextLayout, node, 0, 0)
                return Unit
            }
            1 -> {
                TextLayout.place(p1 as TextLayout, node, 0, 0)
                return Unit
            }
            2 -> {
                TextLayout.place(p1 as TextLayout, node, 0, 0)
                return Unit
            }
            3 -> {
                TextLayout.place(p1 as TextLayout, node, 0, 0)
                return Unit
            }
            4 -> {
                TextLayout.placeRelative(p1 as TextLayout, node, 0, 0)
                return Unit
            }
            5 -> {
                p1 as TextLayout
                val l = p1.layoutDirection()
                // A left-to-right layout, or a parent of width 0, places the node at offset 0 plus
                // its contentOffset.
                if (l == LayoutDirection.Ltr || p1.parentWidth() == 0) {
                    TextLayout.prepare(p1, node)
                    val c2 = Offset.plus(0L, this.node.contentOffset)
                    node.placeAt(c2, 0.0f, null)
                } else {
                    // Mirror the position for right-to-left layouts.
                    val c1 = p1.parentWidth() - node.width
                    val c2 = 0
                    val f = RangeUtils.pack(c1 - c2, c2)
                    TextLayout.prepare(p1, node)
                    val shifted = Offset.plus(f, this.node.contentOffset)
                    node.placeAt(shifted, 0.0f, null)
                }
                return Unit
            }
            6 -> {
                TextLayout.placeRelative(p1 as TextLayout, node, 0, 0)
                return Unit
            }
            7 -> {
                TextLayout.placeRelative(p1 as TextLayout, node, 0, 0)
                return Unit
            }
            8 -> {
                TextLayout.placeWithLayer(p1 as TextLayout, node, 0, 0)
                return Unit
            }
            9 -> {
                TextLayout.placeRelative(p1 as TextLayout, node, 0, 0)
                return Unit
            }
            10 -> {
                TextLayout.placeRelative(p1 as TextLayout, node, 0, 0)
                return Unit
            }
            else -> {
                TextLayout.placeRelative(p1 as TextLayout, node, 0, 0)
                return Unit
            }
        }
    }
}
