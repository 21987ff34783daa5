// Stand-in: the phone icon under the name the screens call it by; material-icons' Phone.
package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.ui.graphics.vector.ImageVector

fun phoneIcon(): ImageVector = Icons.Filled.Phone
