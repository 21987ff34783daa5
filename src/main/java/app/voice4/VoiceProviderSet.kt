/*
 * Gathers six speech-to-text and text-to-speech provider adapters and reports their statuses
 * together.
 */
package app.voice4

public class VoiceProviderSet(
  private val assemblyAi: AssemblyAiSttProvider,
  private val deepgram: DeepgramSttProvider,
  private val whisperCpp: WhisperCppLocalSttProvider,
  private val elevenLabs: ElevenLabsTtsProvider,
  private val openAiTts: OpenAiTtsProvider,
  private val eagle: EagleLocalProvider,
) {
  /**
   * Calls status() on each adapter in constructor order, so the list always has six entries.
   */
  public fun getProviders(): List<ProviderAdapterStatus> = listOf(this.assemblyAi.status(),
      this.deepgram.status(), this.whisperCpp.status(), this.elevenLabs.status(),
      this.openAiTts.status(), this.eagle.status())
}
