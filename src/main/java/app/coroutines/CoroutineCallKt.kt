package app.coroutines

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the home rows draw (the facade name their caller uses). */
object CoroutineCallKt {
    /** "Mina ärenden": the list of cases. */
    fun casesIcon(): ImageVector = Icons.AutoMirrored.Filled.List
}
