/*
 * Pairs a vector graphic with the config flags it was stored under.
 */
package painter.cache

import graphics.VectorGraphic

data class ImageVectorEntry(
    val imageVector: VectorGraphic,
    val configFlags: Int
)
