// Stand-in: material-icons getters under their obfuscated names (F: AccountSettingsContent's
// variant-3 icon, which its companion calls companyIcon; AccountBox is the closest core icon;
// z: LabelTextContent's statusIcon, drawn as the neutral Info icon).
package k7

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector

object s_2 {
    @JvmStatic
    fun F(): ImageVector = Icons.Filled.AccountBox

    @JvmStatic
    fun z(): ImageVector = Icons.Filled.Info
}
