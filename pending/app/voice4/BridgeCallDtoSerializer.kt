// Builds on the library's internal serializer classes, as compiler-generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package app.voice4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Converts BridgeCallDto to and from the 22 keys declared in the descriptor below. Element indices
 * 0 to 21 are shared by serialize, deserialize and childSerializers, so changing the order or
 * count in one place needs the same change in the other three.
 */
public object BridgeCallDtoSerializer : GeneratedSerializer<BridgeCallDto> {
    /**
     * Assigned once in init. Every element is registered as optional, so input that lacks any of
     * the keys still decodes, and the missing ones are reported to the constructor through the
     * presence mask.
     */
    override val descriptor: SerialDescriptor

    init {
        // Passing this as the owning serializer lets the descriptor take element descriptors from
        // childSerializers. The count 22 must equal the number of addElement calls that follow.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.nortador.premium.data.provider.BridgeCallDto", this, 22)
        // Call order sets the index: call_id is 0, provider is 1, and so on up to safe_message at
        // 21. These strings are the keys written and read.
        serialDescriptor.addElement("call_id", true)
        serialDescriptor.addElement("provider", true)
        serialDescriptor.addElement("state", true)
        serialDescriptor.addElement("media_connected", true)
        serialDescriptor.addElement("speaking", true)
        serialDescriptor.addElement("transcript_turns", true)
        serialDescriptor.addElement("safe_error", true)
        serialDescriptor.addElement("voice_profile_id", true)
        serialDescriptor.addElement("voice_mode", true)
        serialDescriptor.addElement("voice_provider_configured", true)
        serialDescriptor.addElement("voice_clone_ready", true)
        serialDescriptor.addElement("tts_status", true)
        serialDescriptor.addElement("stt_status", true)
        serialDescriptor.addElement("ai_status", true)
        serialDescriptor.addElement("ai_latency_ms", true)
        serialDescriptor.addElement("tts_first_audio_ms", true)
        serialDescriptor.addElement("stt_reconnects", true)
        serialDescriptor.addElement("last_tts_error", true)
        serialDescriptor.addElement("fallback_used", true)
        serialDescriptor.addElement("paused", true)
        serialDescriptor.addElement("turns", true)
        serialDescriptor.addElement("safe_message", true)
        descriptor = serialDescriptor
    }

    /**
     * Writes elements in index order and skips any whose value equals the value tested for it,
     * unless the format asks for defaults through shouldEncodeElementDefault. For example, with
     * defaults off, a value whose state is "unknown", speaking is false and turns is empty has no
     * state, speaking or turns key in the output.
     */
    public override fun serialize(encoder: Encoder, value: BridgeCallDto) {
        // All properties are read into locals before the structure opens. Note that remoteState
        // holds turns, cloudState holds safeMessage and remoteState_ holds state.
        val cloudState = value.safeMessage
        val remoteState = value.turns
        val remotePaused = value.paused
        val cloudFallbackUsed = value.fallbackUsed
        val remoteLastTtsError = value.lastTtsError
        val remoteSttReconnects = value.sttReconnects
        val remoteTtsFirstAudioMs = value.ttsFirstAudioMs
        val remoteAiLatencyMs = value.aiLatencyMs
        val remoteAiStatus = value.aiStatus
        val remoteSttStatus = value.sttStatus
        val remoteTtsStatus = value.ttsStatus
        val cloudVoiceCloneReady = value.voiceCloneReady
        val cloudVoiceProviderConfigured = value.voiceProviderConfigured
        val remoteVoiceMode = value.voiceMode
        val cloudVoiceProfileId = value.voiceProfileId
        val cloudSafeError = value.safeError
        val cloudTranscriptTurns = value.transcriptTurns
        val cloudSpeaking = value.speaking
        val cloudMediaConnected = value.mediaConnected
        val remoteState_ = value.state
        val cloudProvider = value.provider
        val cloudCallId = value.callId
        val serialDesc = descriptor
        // beginStructure and the matching endStructure bracket every element write; the format
        // needs both to open and close the object.
        val output = encoder.beginStructure(serialDesc)
        // Only slot 20 of the companion array is used here, for the turns list.
        val serializers = BridgeCallDto.childSerializers
        if (output.shouldEncodeElementDefault(serialDesc, 0) || cloudCallId != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, cloudCallId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || cloudProvider != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, cloudProvider)
        }
        // state, voice_mode and the three status keys are written with encodeStringElement because
        // they are non-null Strings. Each is left out only when equal to the literal compared
        // here.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || remoteState_ != "unknown") {
            output.encodeStringElement(serialDesc, 2, remoteState_)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || cloudMediaConnected) {
            output.encodeBooleanElement(serialDesc, 3, cloudMediaConnected)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || cloudSpeaking) {
            output.encodeBooleanElement(serialDesc, 4, cloudSpeaking)
        }
        // Ints are omitted only at 0, so a transcript_turns of 3 is written and 0 is not.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || cloudTranscriptTurns != 0) {
            output.encodeIntElement(serialDesc, 5, cloudTranscriptTurns)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || cloudSafeError != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer, cloudSafeError)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || cloudVoiceProfileId != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer, cloudVoiceProfileId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || remoteVoiceMode != "no_voice") {
            output.encodeStringElement(serialDesc, 8, remoteVoiceMode)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || cloudVoiceProviderConfigured) {
            output.encodeBooleanElement(serialDesc, 9, cloudVoiceProviderConfigured)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || cloudVoiceCloneReady) {
            output.encodeBooleanElement(serialDesc, 10, cloudVoiceCloneReady)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || remoteTtsStatus != "idle") {
            output.encodeStringElement(serialDesc, 11, remoteTtsStatus)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || remoteSttStatus != "idle") {
            output.encodeStringElement(serialDesc, 12, remoteSttStatus)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || remoteAiStatus != "idle") {
            output.encodeStringElement(serialDesc, 13, remoteAiStatus)
        }
        // aiLatencyMs and ttsFirstAudioMs are nullable Ints. Null is omitted, while 0 is still
        // written because only null is tested.
        if (output.shouldEncodeElementDefault(serialDesc, 14) || remoteAiLatencyMs != null) {
            output.encodeNullableSerializableElement(serialDesc, 14, IntSerializer, remoteAiLatencyMs)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || remoteTtsFirstAudioMs != null) {
            output.encodeNullableSerializableElement(serialDesc, 15, IntSerializer, remoteTtsFirstAudioMs)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || remoteSttReconnects != 0) {
            output.encodeIntElement(serialDesc, 16, remoteSttReconnects)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 17) || remoteLastTtsError != null) {
            output.encodeNullableSerializableElement(serialDesc, 17, StringSerializer, remoteLastTtsError)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 18) || cloudFallbackUsed) {
            output.encodeBooleanElement(serialDesc, 18, cloudFallbackUsed)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 19) || remotePaused) {
            output.encodeBooleanElement(serialDesc, 19, remotePaused)
        }
        // List equality compares contents, so any empty list, whatever its element type, counts as
        // the skip value, while a list such as ["hi"] is written.
        if (output.shouldEncodeElementDefault(serialDesc, 20) || remoteState != emptyList<Any?>()) {
            // The cast from KSerializer<*> is needed to pass a value to encodeSerializableElement.
            // It holds as long as slot 20 of the companion array serializes a list.
            output.encodeSerializableElement(serialDesc, 20, serializers[20] as KSerializer<Any?>, remoteState)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 21) || cloudState != null) {
            output.encodeNullableSerializableElement(serialDesc, 21, StringSerializer, cloudState)
        }
        output.endStructure(serialDesc)
    }

    /**
     * Reads keys in whatever order the format reports them, stores each value in a local and sets
     * bit 1 shl index in the mask, then hands everything to the mask-taking BridgeCallDto
     * constructor. Absent String and nullable fields stay null here, and absent primitives stay
     * false or 0. For input containing only call_id and paused, the mask is 1 or 524288, which is
     * 524289.
     */
    public override fun deserialize(decoder: Decoder): BridgeCallDto {
        var callId: String? = null
        var provider: String? = null
        var state: String? = null
        var mediaConnected = false
        var speaking = false
        var transcriptTurns = 0
        var safeError: String? = null
        var voiceProfileId: String? = null
        // voiceMode, state and the status Strings are nullable locals even though they are decoded
        // with decodeStringElement, because null stands for a key not yet seen until the
        // constructor is called.
        var voiceMode: String? = null
        var voiceProviderConfigured = false
        var voiceCloneReady = false
        var ttsStatus: String? = null
        var sttStatus: String? = null
        var aiStatus: String? = null
        var aiLatencyMs: Int? = null
        var ttsFirstAudioMs: Int? = null
        var sttReconnects = 0
        var lastTtsError: String? = null
        var fallbackUsed = false
        var paused = false
        var turns: List<String>? = null
        var safeMessage: String? = null
        // Each bit marks a field that was present in the input.
        var bitMask0 = 0
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val serializers = BridgeCallDto.childSerializers
        var hasMore = true
        // decodeElementIndex returns -1 once the object has no more keys, which ends the loop. Any
        // index outside 0 to 21 reaches the else branch and throws UnknownFieldException.
        while (hasMore) {
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> hasMore = false
                0 -> {
                    // The current value is passed as the previous one. If a key repeats, the
                    // element is decoded again and the newer result replaces the older.
                    callId = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, callId)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    provider = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, provider)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    state = input.decodeStringElement(serialDesc, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    mediaConnected = input.decodeBooleanElement(serialDesc, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    speaking = input.decodeBooleanElement(serialDesc, 4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    transcriptTurns = input.decodeIntElement(serialDesc, 5)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    safeError = input.decodeNullableSerializableElement(serialDesc, 6, StringSerializer, safeError)
                    bitMask0 = bitMask0 or 64
                }
                7 -> {
                    voiceProfileId = input.decodeNullableSerializableElement(serialDesc, 7, StringSerializer, voiceProfileId)
                    bitMask0 = bitMask0 or 128
                }
                8 -> {
                    voiceMode = input.decodeStringElement(serialDesc, 8)
                    bitMask0 = bitMask0 or 256
                }
                9 -> {
                    voiceProviderConfigured = input.decodeBooleanElement(serialDesc, 9)
                    bitMask0 = bitMask0 or 512
                }
                10 -> {
                    voiceCloneReady = input.decodeBooleanElement(serialDesc, 10)
                    bitMask0 = bitMask0 or 1024
                }
                11 -> {
                    ttsStatus = input.decodeStringElement(serialDesc, 11)
                    bitMask0 = bitMask0 or 2048
                }
                12 -> {
                    sttStatus = input.decodeStringElement(serialDesc, 12)
                    bitMask0 = bitMask0 or 4096
                }
                13 -> {
                    aiStatus = input.decodeStringElement(serialDesc, 13)
                    bitMask0 = bitMask0 or 8192
                }
                14 -> {
                    aiLatencyMs = input.decodeNullableSerializableElement(serialDesc, 14, IntSerializer, aiLatencyMs)
                    bitMask0 = bitMask0 or 16384
                }
                15 -> {
                    ttsFirstAudioMs = input.decodeNullableSerializableElement(serialDesc, 15, IntSerializer, ttsFirstAudioMs)
                    bitMask0 = bitMask0 or 32768
                }
                16 -> {
                    sttReconnects = input.decodeIntElement(serialDesc, 16)
                    bitMask0 = bitMask0 or 65536
                }
                17 -> {
                    lastTtsError = input.decodeNullableSerializableElement(serialDesc, 17, StringSerializer, lastTtsError)
                    bitMask0 = bitMask0 or 131072
                }
                18 -> {
                    fallbackUsed = input.decodeBooleanElement(serialDesc, 18)
                    bitMask0 = bitMask0 or 262144
                }
                19 -> {
                    paused = input.decodeBooleanElement(serialDesc, 19)
                    bitMask0 = bitMask0 or 524288
                }
                20 -> {
                    // Element 20 uses the companion's serializer, and the result is cast to
                    // List<String>? to fit the local. Its bit, 1048576, is 1 shl 20.
                    turns = input.decodeSerializableElement(serialDesc, 20, serializers[20], turns) as List<String>?
                    bitMask0 = bitMask0 or 1048576
                }
                21 -> {
                    safeMessage = input.decodeNullableSerializableElement(serialDesc, 21, StringSerializer, safeMessage)
                    bitMask0 = bitMask0 or 2097152
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the DTO is built so the format can finish reading the
        // object.
        input.endStructure(serialDesc)
        // The mask goes first so the constructor can tell an absent key from a decoded value that
        // happens to equal a local's starting value.
        return BridgeCallDto(bitMask0, callId, provider, state, mediaConnected, speaking, transcriptTurns, safeError, voiceProfileId, voiceMode, voiceProviderConfigured, voiceCloneReady, ttsStatus, sttStatus, aiStatus, aiLatencyMs, ttsFirstAudioMs, sttReconnects, lastTtsError, fallbackUsed, paused, turns, safeMessage)
    }

    /**
     * Returns one serializer per element in index order. Nullable keys get the .nullable wrapper
     * so their element descriptors accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = BridgeCallDto.childSerializers
        // The array starts filled with nulls, and the cast below assumes all 22 slots are set, so
        // a new element needs its slot filled here.
        val kSerializerArray = arrayOfNulls<KSerializer<*>>(22)
        kSerializerArray[0] = StringSerializer.nullable
        kSerializerArray[1] = StringSerializer.nullable
        kSerializerArray[2] = StringSerializer
        kSerializerArray[3] = BooleanSerializer
        kSerializerArray[4] = BooleanSerializer
        kSerializerArray[5] = IntSerializer
        kSerializerArray[6] = StringSerializer.nullable
        kSerializerArray[7] = StringSerializer.nullable
        kSerializerArray[8] = StringSerializer
        kSerializerArray[9] = BooleanSerializer
        kSerializerArray[10] = BooleanSerializer
        kSerializerArray[11] = StringSerializer
        kSerializerArray[12] = StringSerializer
        kSerializerArray[13] = StringSerializer
        kSerializerArray[14] = IntSerializer.nullable
        kSerializerArray[15] = IntSerializer.nullable
        kSerializerArray[16] = IntSerializer
        kSerializerArray[17] = StringSerializer.nullable
        kSerializerArray[18] = BooleanSerializer
        kSerializerArray[19] = BooleanSerializer
        // The turns list serializer is the same instance the companion holds, which keeps this
        // array in step with serialize and deserialize.
        kSerializerArray[20] = serializers[20]
        kSerializerArray[21] = StringSerializer.nullable
        return kSerializerArray as Array<KSerializer<*>>
    }
}
