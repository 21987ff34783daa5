// Stand-in: the icon getter the shared button contents (ComposableContent) import from the invented
// package icons; it hands on to the material icon.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.ui.graphics.vector.ImageVector

/** The list icon beside "Mina ärenden" and "Ladda upp ljud". */
fun buttonIcon(): ImageVector = Icons.AutoMirrored.Filled.List
