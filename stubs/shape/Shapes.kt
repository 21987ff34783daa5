// Stand-in: RoundedCornerShape(dp) under the name the VOXA theme calls.
package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Shapes {
    @JvmStatic
    fun rounded(radius: Int) = RoundedCornerShape(radius.dp)
}
