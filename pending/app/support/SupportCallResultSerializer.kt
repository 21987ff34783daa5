/*
 * Converts SupportCallResult to and from any kotlinx.serialization format by walking an
 * eleven-element descriptor. Element indices tie the descriptor, childSerializers and the encode
 * and decode calls together. deserialize reads elements in whatever order the decoder reports
 * them, records each one in a bitmask, and hands that mask with the values to the
 * SupportCallResult constructor. serialize always writes the five required elements, and writes
 * the six optional ones only when the format asks for defaults or the value differs from its
 * default. Index 5 relies on SupportCallResult.childSerializers for the transcript list
 * serializer.
 */
@file:OptIn(InternalSerializationApi::class)

package app.support

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SupportCallResultSerializer : GeneratedSerializer<SupportCallResult> {
    /**
     * The count 11 must equal the number of addElement calls, and each element's position is its
     * index everywhere else in this object. The second argument marks an element optional, so
     * call_id through destination are required and transcript onward may be absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.nortador.premium.domain.model.SupportCallResult", this, 11).apply {
            addElement("call_id", false)
            addElement("case_id", false)
            addElement("version", false)
            addElement("state", false)
            addElement("destination", false)
            addElement("transcript", true)
            addElement("transcript_truncated", true)
            addElement("reviewed", true)
            addElement("review_notes", true)
            addElement("duration_seconds", true)
            addElement("carrier_confirmed", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 5 of SupportCallResult.childSerializers must hold the transcript serializer; if it
        // is null, the !! throws here.
        val s = SupportCallResult.childSerializers
        return arrayOf(String.serializer(), String.serializer(), Int.serializer(), String.serializer(), String.serializer(), s[5]!!, Boolean.serializer(), Boolean.serializer(), String.serializer(), Int.serializer().nullable, Boolean.serializer())
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SupportCallResult {
        val descriptor = descriptor
        val localInput = decoder.beginStructure(descriptor)
        val serializers = SupportCallResult.childSerializers
        // Bit i is set once element i is decoded. For example, reading only call_id and
        // carrier_confirmed gives 1 or 1024 = 1025. The constructor receives this mask alongside
        // the values.
        var local_seen1 = 0
        var local_callId: String = ""
        var local_caseId: String = ""
        var local_version: Int = 0
        var local_state: String = ""
        var local_destination: String = ""
        // Optional elements start at the same defaults that serialize compares against. So an
        // absent element yields an empty transcript, false flags, empty notes and a null duration.
        var local_transcript: List<String> = emptyList()
        var local_transcriptTruncated: Boolean = false
        var local_reviewed: Boolean = false
        var local_reviewNotes: String = ""
        var local_durationSeconds: Int? = null
        var local_carrierConfirmed: Boolean = false
        var local_done = true
        while (local_done) {
            // Elements may arrive in any order. -1 means the structure is finished, and any index
            // outside 0..10 throws UnknownFieldException.
            val local_index = localInput.decodeElementIndex(descriptor)
            when (local_index) {
                -1 -> local_done = false
                0 -> {
                    local_callId = localInput.decodeStringElement(descriptor, 0)
                    local_seen1 = local_seen1 or 1
                }

                1 -> {
                    local_caseId = localInput.decodeStringElement(descriptor, 1)
                    local_seen1 = local_seen1 or 2
                }

                2 -> {
                    local_version = localInput.decodeIntElement(descriptor, 2)
                    local_seen1 = local_seen1 or 4
                }

                3 -> {
                    local_state = localInput.decodeStringElement(descriptor, 3)
                    local_seen1 = local_seen1 or 8
                }

                4 -> {
                    local_destination = localInput.decodeStringElement(descriptor, 4)
                    local_seen1 = local_seen1 or 16
                }

                5 -> {
                    // The current list is passed as the previous value, so a decoder that supports
                    // merging can combine a repeated element with what was already read.
                    local_transcript = localInput.decodeSerializableElement(descriptor, 5, serializers[5] as KSerializer<List<String>>, local_transcript)
                    local_seen1 = local_seen1 or 32
                }

                6 -> {
                    local_transcriptTruncated = localInput.decodeBooleanElement(descriptor, 6)
                    local_seen1 = local_seen1 or 64
                }

                7 -> {
                    local_reviewed = localInput.decodeBooleanElement(descriptor, 7)
                    local_seen1 = local_seen1 or 128
                }

                8 -> {
                    local_reviewNotes = localInput.decodeStringElement(descriptor, 8)
                    local_seen1 = local_seen1 or 256
                }

                9 -> {
                    local_durationSeconds = localInput.decodeNullableSerializableElement(descriptor, 9, Int.serializer(), local_durationSeconds)
                    local_seen1 = local_seen1 or 512
                }

                10 -> {
                    local_carrierConfirmed = localInput.decodeBooleanElement(descriptor, 10)
                    local_seen1 = local_seen1 or 1024
                }

                else -> throw UnknownFieldException(local_index)
            }
        }
        // endStructure must follow the loop so the decoder finishes the structure before the
        // object is built.
        localInput.endStructure(descriptor)
        return SupportCallResult(local_seen1, local_callId, local_caseId, local_version, local_state, local_destination, local_transcript, local_transcriptTruncated, local_reviewed, local_reviewNotes, local_durationSeconds, local_carrierConfirmed)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SupportCallResult) {
        val descriptor = descriptor
        val localOutput = encoder.beginStructure(descriptor)
        val serializers = SupportCallResult.childSerializers
        // Required elements 0 to 4 are written unconditionally, in index order.
        localOutput.encodeStringElement(descriptor, 0, value.callId)
        localOutput.encodeStringElement(descriptor, 1, value.caseId)
        localOutput.encodeIntElement(descriptor, 2, value.version)
        localOutput.encodeStringElement(descriptor, 3, value.state)
        localOutput.encodeStringElement(descriptor, 4, value.destination)
        // Optional elements are skipped when they hold their default, unless the format requests
        // defaults. For example, with reviewed false and defaults not requested, element 7 is not
        // written, while reviewed true always is.
        if (localOutput.shouldEncodeElementDefault(descriptor, 5) || value.transcript != emptyList<String>()) localOutput.encodeSerializableElement(descriptor, 5, serializers[5] as KSerializer<List<String>>, value.transcript)
        if (localOutput.shouldEncodeElementDefault(descriptor, 6) || value.transcriptTruncated) localOutput.encodeBooleanElement(descriptor, 6, value.transcriptTruncated)
        if (localOutput.shouldEncodeElementDefault(descriptor, 7) || value.reviewed) localOutput.encodeBooleanElement(descriptor, 7, value.reviewed)
        if (localOutput.shouldEncodeElementDefault(descriptor, 8) || value.reviewNotes != "") localOutput.encodeStringElement(descriptor, 8, value.reviewNotes)
        if (localOutput.shouldEncodeElementDefault(descriptor, 9) || value.durationSeconds != null) localOutput.encodeNullableSerializableElement(descriptor, 9, Int.serializer(), value.durationSeconds)
        if (localOutput.shouldEncodeElementDefault(descriptor, 10) || value.carrierConfirmed) localOutput.encodeBooleanElement(descriptor, 10, value.carrierConfirmed)
        localOutput.endStructure(descriptor)
    }
}
