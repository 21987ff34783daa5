/*
 * Converts SupportDocument to and from a structure of eleven elements: the first nine are required
 * and the last two are optional. deserialize records each element it reads as one bit in seenMask.
 * Once the structure ends, it rejects input whose lower nine bits are not all set. serialize
 * always writes those nine, and writes the two optional ones only when they differ from their
 * defaults or the format asks for defaults. Indices in the descriptor, childSerializers and both
 * methods must stay in the constructor's order.
 */
package app.support

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SupportDocumentSerializer : GeneratedSerializer<SupportDocument> {
    /**
     * The false flag marks an element as required, and missing-field errors report it. reviewed_at
     * and review_note carry true because the class gives them defaults.
     */
    public override val descriptor: SerialDescriptor by lazy {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.nortador.premium.domain.model.SupportDocument", this, 11).apply {
            addElement("id", false)
            addElement("case_id", false)
            addElement("series_id", false)
            addElement("revision", false)
            addElement("sha256", false)
            addElement("size_bytes", false)
            addElement("mime", false)
            addElement("label", false)
            addElement("created_at", false)
            addElement("reviewed_at", true)
            addElement("review_note", true)
        }
        serialDescriptor
    }

    /**
     * Indices 3 and 5 are Int, 9 is the only nullable entry, and the rest are plain strings, in
     * the descriptor's order.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        String.serializer(),
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer()
    )

    public override fun deserialize(decoder: Decoder): SupportDocument {
        val composite = decoder.beginStructure(descriptor)
        var decoding = true
        // Bit i is set when element i has been read, but only bits 0 to 8 are checked.
        var seenMask = 0
        var id: String? = null
        var caseId: String? = null
        // The Int fields start at 0, but they reach the constructor only after the mask check
        // shows they were decoded.
        var sizeBytes = 0
        var seriesId: String? = null
        var revision = 0
        var sha256: String? = null
        var mime: String? = null
        var label: String? = null
        var createdAt: String? = null
        var reviewedAt: String? = null
        var reviewNote: String? = null
        // Elements may come in any order. A repeated key overwrites the earlier value and sets the
        // same bit again.
        while (decoding) {
            val index = composite.decodeElementIndex(descriptor)
            // Indices outside -1 and 0 to 10 raise UnknownFieldException.
            when (index) {
                -1 -> decoding = false
                0 -> {
                    id = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or (1 shl 0)
                }
                1 -> {
                    caseId = composite.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or (1 shl 1)
                }
                2 -> {
                    seriesId = composite.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or (1 shl 2)
                }
                3 -> {
                    revision = composite.decodeIntElement(descriptor, 3)
                    seenMask = seenMask or (1 shl 3)
                }
                4 -> {
                    sha256 = composite.decodeStringElement(descriptor, 4)
                    seenMask = seenMask or (1 shl 4)
                }
                5 -> {
                    sizeBytes = composite.decodeIntElement(descriptor, 5)
                    seenMask = seenMask or (1 shl 5)
                }
                6 -> {
                    mime = composite.decodeStringElement(descriptor, 6)
                    seenMask = seenMask or (1 shl 6)
                }
                7 -> {
                    label = composite.decodeStringElement(descriptor, 7)
                    seenMask = seenMask or (1 shl 7)
                }
                8 -> {
                    createdAt = composite.decodeStringElement(descriptor, 8)
                    seenMask = seenMask or (1 shl 8)
                }
                9 -> {
                    reviewedAt = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), reviewedAt)
                    seenMask = seenMask or (1 shl 9)
                }
                10 -> {
                    reviewNote = composite.decodeStringElement(descriptor, 10)
                    seenMask = seenMask or (1 shl 10)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The first nine elements have no default and must all be present.
        if ((seenMask and 511) != 511) {
            throwMissingFieldException(seenMask, 511, descriptor)
        }
        // Each string !! follows a set bit, which means decodeStringElement assigned that local.
        // An absent review_note becomes the empty string, and an absent reviewed_at stays null.
        return SupportDocument(id!!, caseId!!, seriesId!!, revision, sha256!!, sizeBytes, mime!!, label!!, createdAt!!, reviewedAt, reviewNote ?: "")
    }

    public override fun serialize(encoder: Encoder, value: SupportDocument) {
        val composite = encoder.beginStructure(descriptor)
        // The nine required elements are written unconditionally, in index order.
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.caseId)
        composite.encodeStringElement(descriptor, 2, value.seriesId)
        composite.encodeIntElement(descriptor, 3, value.revision)
        composite.encodeStringElement(descriptor, 4, value.sha256)
        composite.encodeIntElement(descriptor, 5, value.sizeBytes)
        composite.encodeStringElement(descriptor, 6, value.mime)
        composite.encodeStringElement(descriptor, 7, value.label)
        composite.encodeStringElement(descriptor, 8, value.createdAt)
        // reviewedAt is written when non-null, and written as null only when the format asks for
        // defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 9) || (value.reviewedAt != null)) {
            composite.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.reviewedAt)
        }
        // An empty reviewNote is omitted unless defaults are requested, and it decodes back to the
        // empty string.
        if (composite.shouldEncodeElementDefault(descriptor, 10) || (!(value.reviewNote == ""))) {
            composite.encodeStringElement(descriptor, 10, value.reviewNote)
        }
        composite.endStructure(descriptor)
    }
}
