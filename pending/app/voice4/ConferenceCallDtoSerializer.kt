/*
 * Converts ConferenceCallDto to and from any kotlinx.serialization format through one 18-element
 * descriptor in which every element is optional. deserialize reads elements in whatever order the
 * decoder reports them, keeps each value in a local, records which indices arrived in a bitmask,
 * and passes that mask with the values to the ConferenceCallDto constructor. serialize writes an
 * element only when the format asks for defaults or the value differs from the default it is
 * compared against. Both directions take the turns serializer from
 * ConferenceCallDto.childSerializers(), so element 16's type is defined there and not in this
 * object.
 */
package app.voice4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ConferenceCallDtoSerializer : GeneratedSerializer<ConferenceCallDto> {
    /**
     * The order of addElement calls fixes the element indices used by childSerializers,
     * deserialize and serialize, so inserting or reordering a name here must be matched in all
     * three; 18 is the element count and must equal the number of entries.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.nortador.premium.data.provider.ConferenceCallDto", this, 18).apply {
        addElement("call_id", isOptional = true)
        addElement("conference_id", isOptional = true)
        addElement("status", isOptional = true)
        addElement("paused", isOptional = true)
        addElement("ai_mode", isOptional = true)
        addElement("target_leg_status", isOptional = true)
        addElement("user_leg_status", isOptional = true)
        addElement("ai_leg_status", isOptional = true)
        addElement("gateway_route", isOptional = true)
        addElement("is_simulated", isOptional = true)
        addElement("media_connected", isOptional = true)
        addElement("speaking", isOptional = true)
        addElement("voice_mode", isOptional = true)
        addElement("voice_clone_ready", isOptional = true)
        addElement("fallback_used", isOptional = true)
        addElement("last_error", isOptional = true)
        addElement("turns", isOptional = true)
        addElement("safe_message", isOptional = true)
    }

    /**
     * One serializer per descriptor element in the same order: call_id, conference_id, last_error
     * and safe_message are nullable strings, the rest are plain strings or booleans, and index 16
     * reuses ConferenceCallDto's own entry so the turns type stays in one place.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringNullable = String.serializer().nullable
        val boolean = Boolean.serializer()
        return arrayOf(
            stringNullable,
            stringNullable,
            String.serializer(),
            boolean,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            boolean,
            boolean,
            boolean,
            String.serializer(),
            boolean,
            boolean,
            stringNullable,
            ConferenceCallDto.childSerializers()[16],
            stringNullable
        )
    }

    override fun deserialize(decoder: Decoder): ConferenceCallDto {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        // Fetched once so that index 16 is decoded with the same serializer that childSerializers
        // and serialize use.
        val childSerializers = ConferenceCallDto.childSerializers()
        // Bit n is set once element n has been read.
        var mask = 0
        var reading = true
        // Locals start at placeholder values, not the defaults serialize compares against (status
        // starts empty here, while serialize treats "unknown" as its default); the mask passed to
        // the constructor is the only record of which values were actually read.
        var callId: String? = null
        var conferenceId: String? = null
        var status = ""
        var paused = false
        var aiMode = ""
        var targetLegStatus = ""
        var userLegStatus = ""
        var aiLegStatus = ""
        var gatewayRoute = ""
        var isSimulated = false
        var mediaConnected = false
        var speaking = false
        var voiceMode = ""
        var voiceCloneReady = false
        var fallbackUsed = false
        var lastError: String? = null
        var turns: List<*>? = null
        var safeMessage: String? = null
        // Runs until decodeElementIndex returns -1, the end-of-structure marker; a key repeated in
        // the input overwrites the earlier value, and its mask bit simply stays set.
        while (reading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(serialDesc)
            when (decodeElementIndex) {
                -1 -> reading = false
                0 -> {
                    // The current value is passed as the previous one; an explicit null in the
                    // input still sets callId to null and still marks bit 0 as read.
                    callId = beginStructure.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), callId)
                    // Each element sets bit 1 shl index; for example, input holding only status
                    // and turns gives mask = 4 or 65536 = 65540.
                    mask = mask or 1
                }
                1 -> {
                    conferenceId = beginStructure.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), conferenceId)
                    mask = mask or 2
                }
                2 -> {
                    status = beginStructure.decodeStringElement(serialDesc, 2)
                    mask = mask or 4
                }
                3 -> {
                    paused = beginStructure.decodeBooleanElement(serialDesc, 3)
                    mask = mask or 8
                }
                4 -> {
                    aiMode = beginStructure.decodeStringElement(serialDesc, 4)
                    mask = mask or 16
                }
                5 -> {
                    targetLegStatus = beginStructure.decodeStringElement(serialDesc, 5)
                    mask = mask or 32
                }
                6 -> {
                    userLegStatus = beginStructure.decodeStringElement(serialDesc, 6)
                    mask = mask or 64
                }
                7 -> {
                    aiLegStatus = beginStructure.decodeStringElement(serialDesc, 7)
                    mask = mask or 128
                }
                8 -> {
                    gatewayRoute = beginStructure.decodeStringElement(serialDesc, 8)
                    mask = mask or 256
                }
                9 -> {
                    isSimulated = beginStructure.decodeBooleanElement(serialDesc, 9)
                    mask = mask or 512
                }
                10 -> {
                    mediaConnected = beginStructure.decodeBooleanElement(serialDesc, 10)
                    mask = mask or 1024
                }
                11 -> {
                    speaking = beginStructure.decodeBooleanElement(serialDesc, 11)
                    mask = mask or 2048
                }
                12 -> {
                    voiceMode = beginStructure.decodeStringElement(serialDesc, 12)
                    mask = mask or 4096
                }
                13 -> {
                    voiceCloneReady = beginStructure.decodeBooleanElement(serialDesc, 13)
                    mask = mask or 8192
                }
                14 -> {
                    fallbackUsed = beginStructure.decodeBooleanElement(serialDesc, 14)
                    mask = mask or 16384
                }
                15 -> {
                    lastError = beginStructure.decodeNullableSerializableElement(serialDesc, 15, String.serializer(), lastError)
                    mask = mask or 32768
                }
                16 -> {
                    // The serializer array is typed KSerializer<*>, so the decoded value is cast
                    // back to List<*>; a serializer for index 16 that produced anything other than
                    // a List would fail here with ClassCastException.
                    turns = beginStructure.decodeSerializableElement(serialDesc, 16, childSerializers[16], turns) as List<*>
                    mask = mask or 65536
                }
                17 -> {
                    safeMessage = beginStructure.decodeNullableSerializableElement(serialDesc, 17, String.serializer(), safeMessage)
                    mask = mask or 131072
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure has to follow the loop and come before the object is built, because formats
        // use it to finish reading the current object and to check what is left of it.
        beginStructure.endStructure(serialDesc)
        // The mask goes first so the constructor can tell elements that were read from elements
        // left at their placeholder values.
        return ConferenceCallDto(mask, callId, conferenceId, status, paused, aiMode, targetLegStatus, userLegStatus, aiLegStatus, gatewayRoute, isSimulated, mediaConnected, speaking, voiceMode, voiceCloneReady, fallbackUsed, lastError, turns, safeMessage)
    }

    /**
     * Reads every property up front, then writes each element behind its own condition, in
     * descriptor order, between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: ConferenceCallDto) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        val callId = value.callId
        val conferenceId = value.conferenceId
        val status = value.status
        val paused = value.paused
        val aiMode = value.aiMode
        val targetLegStatus = value.targetLegStatus
        val userLegStatus = value.userLegStatus
        val aiLegStatus = value.aiLegStatus
        val gatewayRoute = value.gatewayRoute
        val isSimulated = value.isSimulated
        val mediaConnected = value.mediaConnected
        val speaking = value.speaking
        val voiceMode = value.voiceMode
        val voiceCloneReady = value.voiceCloneReady
        val fallbackUsed = value.fallbackUsed
        val lastError = value.lastError
        val turns = value.turns
        val safeMessage = value.safeMessage
        val childSerializers = ConferenceCallDto.childSerializers()
        // An element is written when the encoder is set to encode defaults or when its value
        // differs from the default; with Json's usual settings a null callId is left out, and a
        // status of "ringing" is written while "unknown" is not.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) || callId != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), callId)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || conferenceId != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), conferenceId)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || status != "unknown") {
            beginStructure.encodeStringElement(serialDesc, 2, status)
        }
        // Booleans default to false, so without encoded defaults they appear in the output only
        // when true.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 3) || paused) {
            beginStructure.encodeBooleanElement(serialDesc, 3, paused)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 4) || aiMode != "active") {
            beginStructure.encodeStringElement(serialDesc, 4, aiMode)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 5) || targetLegStatus != "pending") {
            beginStructure.encodeStringElement(serialDesc, 5, targetLegStatus)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 6) || userLegStatus != "pending") {
            beginStructure.encodeStringElement(serialDesc, 6, userLegStatus)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 7) || aiLegStatus != "pending") {
            beginStructure.encodeStringElement(serialDesc, 7, aiLegStatus)
        }
        // gatewayRoute's default is the empty string, so a blank route is omitted unless defaults
        // are forced.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 8) || gatewayRoute != "") {
            beginStructure.encodeStringElement(serialDesc, 8, gatewayRoute)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 9) || isSimulated) {
            beginStructure.encodeBooleanElement(serialDesc, 9, isSimulated)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 10) || mediaConnected) {
            beginStructure.encodeBooleanElement(serialDesc, 10, mediaConnected)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 11) || speaking) {
            beginStructure.encodeBooleanElement(serialDesc, 11, speaking)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 12) || voiceMode != "no_voice") {
            beginStructure.encodeStringElement(serialDesc, 12, voiceMode)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 13) || voiceCloneReady) {
            beginStructure.encodeBooleanElement(serialDesc, 13, voiceCloneReady)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 14) || fallbackUsed) {
            beginStructure.encodeBooleanElement(serialDesc, 14, fallbackUsed)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 15) || lastError != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 15, String.serializer(), lastError)
        }
        // The check uses list equality, so any empty list, whatever its concrete class, counts as
        // the default and is skipped; a non-empty list goes through the same index 16 serializer
        // that deserialize uses, cast to accept Any?.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 16) || turns != emptyList<Any?>()) {
            @Suppress("UNCHECKED_CAST")
            beginStructure.encodeSerializableElement(serialDesc, 16, childSerializers[16] as KSerializer<Any?>, turns)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 17) || safeMessage != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 17, String.serializer(), safeMessage)
        }
        // Closes the object; leaving this out would leave the encoder's output unfinished.
        beginStructure.endStructure(serialDesc)
    }
}
