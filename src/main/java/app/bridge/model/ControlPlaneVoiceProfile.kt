/*
 * Voice profile record with id, name, status, and creation and update times in milliseconds.
 */
package app.bridge.model

data class ControlPlaneVoiceProfile(
    val id: String,
    val name: String,
    val status: String,
    val createdAtMillis: Long,
    val updatedAtMillis: Long,
)
