// Stand-in: a material-icons getter under its obfuscated name (F: AccountSettingsContent's
// variant-3 icon, which its companion calls companyIcon; AccountBox is the closest core icon).
package k7

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.ui.graphics.vector.ImageVector

object s_2 {
    @JvmStatic
    fun F(): ImageVector = Icons.Filled.AccountBox
}
