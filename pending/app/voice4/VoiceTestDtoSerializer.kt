// Builds on the library's internal serializer classes, as compiler-generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.voice4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Converts VoiceTestDto to and from eight keys. The index of each element must agree across the
 * descriptor, serialize, deserialize and childSerializers, from cloud_voice_available at 0 to
 * safe_message at 7.
 */
object VoiceTestDtoSerializer : GeneratedSerializer<VoiceTestDto> {
    /**
     * Built once when the object initialises. Each addElement marks its key optional, so input
     * missing any of them still decodes.
     */
    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.nortador.premium.data.provider.VoiceTestDto", this, 8)
        serialDescriptor.addElement("cloud_voice_available", true)
        serialDescriptor.addElement("voice_profile_id", true)
        serialDescriptor.addElement("provider", true)
        serialDescriptor.addElement("used_voice", true)
        serialDescriptor.addElement("voice_clone_ready", true)
        serialDescriptor.addElement("fallback_used", true)
        serialDescriptor.addElement("clone_provider_configured", true)
        serialDescriptor.addElement("safe_message", true)
        serialDescriptor
    }

    /**
     * Each element is written only when the format asks for defaults or when its value differs
     * from the one tested, which keeps the output short.
     */
    public override fun serialize(encoder: Encoder, value: VoiceTestDto) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.cloudVoiceAvailable == true) {
            output.encodeBooleanElement(serialDesc, 0, value.cloudVoiceAvailable)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.voiceProfileId != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, value.voiceProfileId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.provider != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, value.provider)
        }
        // used_voice is left out when it equals the literal compared here.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.usedVoice != "android_tts_fallback") {
            output.encodeStringElement(serialDesc, 3, value.usedVoice)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.voiceCloneReady) {
            output.encodeBooleanElement(serialDesc, 4, value.voiceCloneReady)
        }
        // This test is inverted relative to the other Booleans: fallback_used is written when
        // false and omitted when true, unless defaults are forced.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !value.fallbackUsed) {
            output.encodeBooleanElement(serialDesc, 5, value.fallbackUsed)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.cloneProviderConfigured) {
            output.encodeBooleanElement(serialDesc, 6, value.cloneProviderConfigured)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.safeMessage != "") {
            output.encodeStringElement(serialDesc, 7, value.safeMessage)
        }
        output.endStructure(serialDesc)
    }

    /**
     * Reads keys in any order, sets bit 1 shl index for each one seen, and passes the mask first
     * to the VoiceTestDto constructor so it can tell absent keys from decoded ones. For input with
     * only provider and fallback_used, the mask is 4 or 32, which is 36. Absent Strings stay null
     * here and absent Booleans stay false.
     */
    override fun deserialize(decoder: Decoder): VoiceTestDto {
        var safeMessage: String?
        var cloneProviderConfigured: Boolean
        var fallbackUsed: Boolean
        var voiceCloneReady: Boolean
        var usedVoice: String?
        var provider: String?
        var voiceProfileId: String?
        var cloudVoiceAvailable: Boolean
        // Each bit marks a field that was present in the input.
        var bitMask0: Int
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var hasMore = true
        // Locals get their starting values after beginStructure. These values stand for a key not
        // seen and are passed on unchanged when the matching bit is clear.
        cloudVoiceAvailable = false
        bitMask0 = 0
        voiceProfileId = null
        provider = null
        usedVoice = null
        voiceCloneReady = false
        fallbackUsed = false
        cloneProviderConfigured = false
        safeMessage = null
        while (hasMore) {
            val index = input.decodeElementIndex(serialDesc)
            // -1 marks the end of the object and stops the loop. Any other index outside 0 to 7
            // throws UnknownFieldException.
            when (index) {
                -1 -> hasMore = false
                0 -> {
                    cloudVoiceAvailable = input.decodeBooleanElement(serialDesc, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // A repeated key is decoded again, and the later result replaces the earlier
                    // one.
                    voiceProfileId = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, voiceProfileId)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    provider = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer, provider)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    usedVoice = input.decodeStringElement(serialDesc, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    voiceCloneReady = input.decodeBooleanElement(serialDesc, 4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    fallbackUsed = input.decodeBooleanElement(serialDesc, 5)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    cloneProviderConfigured = input.decodeBooleanElement(serialDesc, 6)
                    bitMask0 = bitMask0 or 64
                }
                7 -> {
                    safeMessage = input.decodeStringElement(serialDesc, 7)
                    bitMask0 = bitMask0 or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        return VoiceTestDto(bitMask0, cloudVoiceAvailable, voiceProfileId, provider, usedVoice, voiceCloneReady, fallbackUsed, cloneProviderConfigured, safeMessage)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order matches the descriptor. used_voice and safe_message use plain StringSerializer
        // because they are decoded with decodeStringElement, while voice_profile_id and provider
        // accept null.
        return arrayOf(BooleanSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer, BooleanSerializer, BooleanSerializer, BooleanSerializer, StringSerializer)
    }
}
