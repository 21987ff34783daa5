// Stand-in: helpers R8 left under the bare name a1_2: y is a whole number of sp as a packed
// TextUnit; d is a full-width filled button with an icon and a label.
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object a1_2 {
    @JvmStatic
    fun y(value: Int): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(label: String, icon: Any, onClick: Any, composer: i0.p_2, changed: Int) {
        val content: @Composable () -> Unit = {
            Button({ (onClick as () -> Any?).invoke() }, Modifier.fillMaxWidth().heightIn(min = 56.dp)) {
                Icon(icon as ImageVector, null)
                Spacer(Modifier.width(8.dp))
                Text(label)
            }
        }
        (content as (Composer, Int) -> Unit)(composer.composer, 0)
    }
}
