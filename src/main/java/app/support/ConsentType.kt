/*
 * The four consents a user grants or revokes, each with a Swedish label.
 */
package app.support

/**
 * Stored by name in consent_logs; the order matters too, as consents are also mapped by ordinal.
 */
enum class ConsentType(val label: String) {
    AudioRecording("ljudinspelning"),
    AiProcessing("AI-behandling"),
    VoiceProfile("röstprofil"),
    CloudSync("molnsynkning")
}
