/*
 * Converts a BackendOutboundCallPayload to and from a structure of nineteen named elements, in the
 * form the kotlinx.serialization plugin generates. The descriptor fixes each element's name, index
 * and optionality. childSerializers, serialize and deserialize all address elements by those same
 * indexes, so reordering or inserting an element means changing all four together. Encoding skips
 * an optional element while it holds its default, and decoding restores those same defaults for
 * absent elements. Decoding also keeps a bitmask of the indexes it has seen, and rejects input
 * that lacks any required element.
 */
package app.voice4

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BackendOutboundCallPayloadSerializer : GeneratedSerializer<BackendOutboundCallPayload> {
    /**
     * Declaration order here sets the indexes 0 to 18. isOptional marks the six elements that may
     * be missing from input, and each of them needs a matching starting value in deserialize.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.buildClassSerialDescriptor("com.nortador.premium.data.provider.BackendOutboundCallPayload") {
            element<String>("destination_e164")
            element<String?>("caller_id_e164", isOptional = true)
            // Nullable but not optional: case_id must appear in input, though its value may be
            // null, and serialize always writes it, even when it is null.
            element<String?>("case_id")
            element<String?>("provider", isOptional = true)
            element<String>("language")
            element<String>("goal")
            // Like case_id, this element is always written and must be present when read, but its
            // value may be null.
            element<String?>("voice_profile_id")
            element<Boolean>("ai_consent", isOptional = true)
            element<Boolean>("voice_consent")
            element<Boolean>("call_recording_consent", isOptional = true)
            element<Boolean>("transparency_acknowledged", isOptional = true)
            element<Boolean>("dry_run", isOptional = true)
            element<String>("autonomy_mode")
            element<Boolean>("one_approval_session_granted")
            element<String>("safety_level")
            element<Boolean>("easy_flow_mode")
            element<String>("user_situation")
            element<String>("rights_and_rules")
            element<String>("desired_ai_behavior")
        }

    /**
     * Returns one serializer per element in descriptor index order, with nullable wrappers at the
     * String? positions. A mismatch here would pair an element with the wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        val booleanSerializer = Boolean.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            stringSerializer,
            booleanSerializer,
            stringSerializer,
            booleanSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
        )
    }

    /**
     * Writes the elements in index order. Required elements are always written. Each optional
     * element is written only when the encoder asks for defaults or when its value differs from
     * the default that deserialize assumes.
     */
    override fun serialize(encoder: Encoder, value: BackendOutboundCallPayload) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.destinationE164)
            // Example: with callerIdE164 = null and an encoder that skips defaults, no
            // caller_id_e164 key is written at all, rather than an explicit null.
            if (shouldEncodeElementDefault(descriptor, 1) || value.callerIdE164 != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.callerIdE164)
            }
            encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.caseId)
            if (shouldEncodeElementDefault(descriptor, 3) || value.providerKey != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, value.providerKey)
            }
            encodeStringElement(descriptor, 4, value.language)
            encodeStringElement(descriptor, 5, value.goal)
            encodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, value.voiceProfileId)
            // aiConsent defaults to true, so without forced defaults only false is written;
            // transparency_acknowledged below follows the same rule.
            if (shouldEncodeElementDefault(descriptor, 7) || !value.aiConsent) {
                encodeBooleanElement(descriptor, 7, value.aiConsent)
            }
            encodeBooleanElement(descriptor, 8, value.voiceConsent)
            // callRecordingConsent and dryRun default to false, so without forced defaults only a
            // true value is written.
            if (shouldEncodeElementDefault(descriptor, 9) || value.callRecordingConsent) {
                encodeBooleanElement(descriptor, 9, value.callRecordingConsent)
            }
            if (shouldEncodeElementDefault(descriptor, 10) || !value.transparencyAcknowledged) {
                encodeBooleanElement(descriptor, 10, value.transparencyAcknowledged)
            }
            if (shouldEncodeElementDefault(descriptor, 11) || value.dryRun) {
                encodeBooleanElement(descriptor, 11, value.dryRun)
            }
            encodeStringElement(descriptor, 12, value.autonomyMode)
            encodeBooleanElement(descriptor, 13, value.oneApprovalSessionGranted)
            encodeStringElement(descriptor, 14, value.safetyLevel)
            encodeBooleanElement(descriptor, 15, value.easyFlowMode)
            encodeStringElement(descriptor, 16, value.userSituation)
            encodeStringElement(descriptor, 17, value.rightsAndRules)
            encodeStringElement(descriptor, 18, value.desiredAiBehavior)
        }
    }

    /**
     * Reads elements in whatever order the decoder reports them, storing each one in a local
     * variable and setting bit i of mask when element i arrives. After the structure ends, the
     * mask check turns any missing required element into an exception before any of the !!
     * operators can run.
     */
    override fun deserialize(decoder: Decoder): BackendOutboundCallPayload {
        // Optional elements start at their default value.
        var destinationE164: String? = null
        var callerIdE164: String? = null
        var caseId: String? = null
        var providerKey: String? = null
        var language: String? = null
        var goal: String? = null
        var voiceProfileId: String? = null
        // This true must match serialize, which omits a true aiConsent. If the two disagreed, a
        // round trip would change an omitted value.
        var aiConsent = true
        // voiceConsent is required, so this false is only a placeholder that the mask check
        // guarantees is replaced before use.
        var voiceConsent = false
        var callRecordingConsent = false
        var transparencyAcknowledged = true
        var dryRun = false
        var autonomyMode: String? = null
        var oneApprovalSessionGranted = false
        var safetyLevel: String? = null
        var easyFlowMode = false
        var userSituation: String? = null
        var rightsAndRules: String? = null
        var desiredAiBehavior: String? = null
        // Bit i set means element i was read. If the decoder reports an index twice, the bit is
        // simply set again and the later value overwrites the earlier one.
        var mask = 0

        // decodeStructure opens the structure, runs this loop and then closes it; DECODE_DONE
        // tells the loop that no elements remain.
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        destinationE164 = decodeStringElement(descriptor, 0)
                        mask = mask or (1 shl 0)
                    }
                    1 -> {
                        // The current value is passed as the previous value for the decoder to
                        // use; on a fresh decode it is still null.
                        callerIdE164 = decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, callerIdE164)
                        mask = mask or (1 shl 1)
                    }
                    2 -> {
                        caseId = decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, caseId)
                        mask = mask or (1 shl 2)
                    }
                    3 -> {
                        providerKey = decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, providerKey)
                        mask = mask or (1 shl 3)
                    }
                    4 -> {
                        language = decodeStringElement(descriptor, 4)
                        mask = mask or (1 shl 4)
                    }
                    5 -> {
                        goal = decodeStringElement(descriptor, 5)
                        mask = mask or (1 shl 5)
                    }
                    6 -> {
                        voiceProfileId = decodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, voiceProfileId)
                        mask = mask or (1 shl 6)
                    }
                    7 -> {
                        aiConsent = decodeBooleanElement(descriptor, 7)
                        mask = mask or (1 shl 7)
                    }
                    8 -> {
                        voiceConsent = decodeBooleanElement(descriptor, 8)
                        mask = mask or (1 shl 8)
                    }
                    9 -> {
                        callRecordingConsent = decodeBooleanElement(descriptor, 9)
                        mask = mask or (1 shl 9)
                    }
                    10 -> {
                        transparencyAcknowledged = decodeBooleanElement(descriptor, 10)
                        mask = mask or (1 shl 10)
                    }
                    11 -> {
                        dryRun = decodeBooleanElement(descriptor, 11)
                        mask = mask or (1 shl 11)
                    }
                    12 -> {
                        autonomyMode = decodeStringElement(descriptor, 12)
                        mask = mask or (1 shl 12)
                    }
                    13 -> {
                        oneApprovalSessionGranted = decodeBooleanElement(descriptor, 13)
                        mask = mask or (1 shl 13)
                    }
                    14 -> {
                        safetyLevel = decodeStringElement(descriptor, 14)
                        mask = mask or (1 shl 14)
                    }
                    15 -> {
                        easyFlowMode = decodeBooleanElement(descriptor, 15)
                        mask = mask or (1 shl 15)
                    }
                    16 -> {
                        userSituation = decodeStringElement(descriptor, 16)
                        mask = mask or (1 shl 16)
                    }
                    17 -> {
                        rightsAndRules = decodeStringElement(descriptor, 17)
                        mask = mask or (1 shl 17)
                    }
                    18 -> {
                        desiredAiBehavior = decodeStringElement(descriptor, 18)
                        mask = mask or (1 shl 18)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Bits of the elements that have no default value.
        val requiredMask = 0x7F175
        // Example: input that lacks only goal (index 5) leaves bit 5 clear, so the masked value
        // differs from requiredMask and missingFields becomes just goal. Absent optional elements
        // such as dry_run never trigger this check.
        if ((mask and requiredMask) != requiredMask) {
            val missingFields = (0 until descriptor.elementsCount)
                .filter { (requiredMask and (1 shl it)) != 0 && (mask and (1 shl it)) == 0 }
                .map { descriptor.getElementName(it) }
            throw MissingFieldException(missingFields, descriptor.serialName)
        }

        // Each !! applies to a required non-null String whose bit was checked above, so none of
        // them can throw here. Nullable fields pass through exactly as decoded, including null.
        return BackendOutboundCallPayload(
            destinationE164 = destinationE164!!,
            callerIdE164 = callerIdE164,
            caseId = caseId,
            providerKey = providerKey,
            language = language!!,
            goal = goal!!,
            voiceProfileId = voiceProfileId,
            aiConsent = aiConsent,
            voiceConsent = voiceConsent,
            callRecordingConsent = callRecordingConsent,
            transparencyAcknowledged = transparencyAcknowledged,
            dryRun = dryRun,
            autonomyMode = autonomyMode!!,
            oneApprovalSessionGranted = oneApprovalSessionGranted,
            safetyLevel = safetyLevel!!,
            easyFlowMode = easyFlowMode,
            userSituation = userSituation!!,
            rightsAndRules = rightsAndRules!!,
            desiredAiBehavior = desiredAiBehavior!!,
        )
    }
}
