// Stand-in: the row icon the directory's contact rows (ListRowContent) import from the invented
// package icons; it hands on to the material icon.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** The arrow at the end of a contact row: the row opens the contact. */
val rowIcon: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
