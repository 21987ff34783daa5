// Stand-in: material-icons getters under their obfuscated name (p: arrow forward).
package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun p(): ImageVector = Icons.AutoMirrored.Filled.ArrowForward
}
