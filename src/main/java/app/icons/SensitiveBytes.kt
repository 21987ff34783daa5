package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Face
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the home rows draw (the name their caller uses). */
object SensitiveBytes {
    /** A row's trailing "open" arrow, as the call-preparation card has it. */
    fun openIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowForward

    /** "Prata med VOXA": talking with the assistant. */
    fun voiceIcon(): ImageVector = Icons.Filled.Face
}
