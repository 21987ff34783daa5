package app.support

/** Encrypted storage is on unless turned off; the other two are off unless turned on. */
data class SecuritySettings(
    val encryptedStorage: Boolean = true,
    val allowSensitiveLogs: Boolean = false,
    val autoDeleteTranscripts: Boolean = false,
)
