/*
 * Handles a document save request. It stores the given SupportDocument as the selected version,
 * then launches the launcher with a suggested file name. That name is built from the document's
 * revision and an extension mapped from its MIME type.
 */
package app.ui.screens

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.support.SupportDocument

// One class serves several callbacks; kind selects which one this instance runs.
class ActionCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Only kind 5 is handled; any other kind throws IllegalArgumentException.
        return when (kind) {
            5 -> {
                val launcher = first as ActivityResultLauncher<String>
                val selectedVersion = second as MutableState<SupportDocument?>
                val document = arg as SupportDocument
                selectedVersion.value = document
                val version = document.revision
                // Unknown MIME types fall back to txt. For example, revision 3 with
                // application/pdf gives voxa-v3.pdf, and revision 3 with text/html gives
                // voxa-v3.txt.
                val extension = when (document.mime) {
                    "image/jpeg" -> "jpg"
                    "image/webp" -> "webp"
                    "application/pdf" -> "pdf"
                    "image/png" -> "png"
                    else -> "txt"
                }
                launcher.launch("voxa-v$version.$extension", null)
                Unit
            }
            else -> throw IllegalArgumentException("ActionCallback kind $kind")
        }
    }
}
