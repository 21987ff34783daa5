/*
 * Holds a picked audio file's name, optional MIME type and raw bytes.
 */
package app.ui.screens

data class PickedVoiceAudio(
    val fileName: String,
    val contentType: String?,
    val bytes: ByteArray
)
