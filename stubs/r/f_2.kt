// Stand-in: the spaced-by arrangement class under its obfuscated name.
package r

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

class f_2(space: Float) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp) {
    /** The same spacing where R8 left the dp value an Int. */
    constructor(space: Int) : this(space.toFloat())
}
