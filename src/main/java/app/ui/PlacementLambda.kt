/*
 * Places up to three measured children in a placement scope: the optional icon centered in width
 * by height, and the text and trailing content at offsets computed by the caller.
 */
package app.ui

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

internal class PlacementLambda(
    val iconPlaceable: Placeable?,
    val textPlaceable: Placeable,
    val textX: Int,
    val textY: Int,
    val trailingPlaceable: Placeable,
    val trailingX: Int,
    val trailingY: Int,
    val width: Int,
    val height: Int
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(receiver: Placeable.PlacementScope) {
    with(receiver) {
        // The icon is centered within the given width and height.
        iconPlaceable?.let {
            // Centering halves the free space. For example, width 48 and an icon 24 wide give x
            // 12, and an odd remainder rounds toward zero.
            it.placeRelative(
                (width - it.width) / 2,
                (height - it.height) / 2
            )
        }
        // placeRelative mirrors these x offsets in right-to-left layouts.
        textPlaceable.placeRelative(textX, textY)
        trailingPlaceable.placeRelative(trailingX, trailingY)
    }
}}
