/*
 * Holds one flag per consent type; isGranted picks the flag for a ConsentType through an
 * exhaustive when, so a new type needs its own flag here.
 */
package app.support

data class ConsentState(
    val audioRecording: Boolean,
    val aiProcessing: Boolean,
    val voiceProfile: Boolean,
    val cloudSync: Boolean,
) {
  fun isGranted(type: ConsentType): Boolean =
      when (type) {
        ConsentType.AudioRecording -> audioRecording
        ConsentType.AiProcessing -> aiProcessing
        ConsentType.VoiceProfile -> voiceProfile
        ConsentType.CloudSync -> cloudSync
      }
}
