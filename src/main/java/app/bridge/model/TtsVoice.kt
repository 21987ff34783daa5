/*
 * Voice record with id and name, an optional category and description, and owner and cloned flags.
 */
package app.bridge.model

data class TtsVoice(
    val voiceId: String,
    val name: String,
    val category: String?,
    val description: String?,
    val isOwner: Boolean,
    val isCloned: Boolean
)
