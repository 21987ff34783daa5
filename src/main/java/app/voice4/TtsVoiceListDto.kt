/*
 * Wraps a list of TTS voices that is empty by default, and exposes its list serializer as
 * childSerializers slot 0.
 */
package app.voice4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class TtsVoiceListDto(val voices: List<TtsVoiceDto> = emptyList()) {
    companion object { val childSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(TtsVoiceDtoSerializer)) }
}
