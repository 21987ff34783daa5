/*
 * Converts SupportCaseUpdate to and from any kotlinx.serialization format as a structure of eight
 * elements with snake_case keys. The descriptor fixes each element's name and index, and
 * childSerializers gives the serializer for each index. Deserialize and serialize both walk those
 * same indices, so all four must stay in step. Decoding accepts elements in any order, records
 * each one in a bit mask and refuses to build the object unless all eight arrived. Encoding always
 * writes all eight, including a null due date.
 */
package app.support

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SupportCaseUpdateSerializer : GeneratedSerializer<SupportCaseUpdate> {
    /**
     * The order here sets the indices 0 to 7 used below. Every element is non-optional, so
     * due_date must appear in the input even when its value is null.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.nortador.premium.domain.model.SupportCaseUpdate") {
            element<Int>("version", isOptional = false)
            element<String>("status", isOptional = false)
            element<String?>("due_date", isOptional = false)
            element<Boolean>("deadline_confirmed", isOptional = false)
            element<String>("notes", isOptional = false)
            element<String>("goal", isOptional = false)
            element<String>("planned_action", isOptional = false)
            element<Boolean>("analysis_reviewed", isOptional = false)
        }

    /**
     * Entry i serves descriptor element i; due_date is the only nullable one.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            Int.serializer(),
            String.serializer(),
            String.serializer().nullable,
            Boolean.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): SupportCaseUpdate {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        var status: String? = null
        var notes: String? = null
        var dueDate: Any? = null
        var goal: String? = null
        var plannedAction: String? = null
        // Bit i is set when element i is decoded, e.g. version sets 1 and analysis_reviewed sets
        // 128, so a complete input ends at 0xFF.
        var seenMask: Int = 0
        // These placeholder primitives can never reach the result unseen, because the mask check
        // below throws first.
        var version: Int = 0
        var decoding: Boolean = true
        var deadlineConfirmed: Boolean = false
        var analysisReviewed: Boolean = false
        while (decoding) {
            // Gives the next element index in input order, or -1 once the structure is exhausted;
            // a repeated element is decoded again and overwrites the earlier value.
            val decodeElementIndex: Int = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> decoding = false
                0 -> {
                    version = beginStructure.decodeIntElement(descriptor, 0)
                    seenMask = seenMask or 1
                }

                1 -> {
                    status = beginStructure.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }

                2 -> {
                    // Decoded through the nullable String serializer so an explicit null is
                    // accepted; the bit is set either way, so null counts as present.
                    dueDate = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        dueDate
                    )
                    seenMask = seenMask or 4
                }

                3 -> {
                    deadlineConfirmed = beginStructure.decodeBooleanElement(descriptor, 3)
                    seenMask = seenMask or 8
                }

                4 -> {
                    notes = beginStructure.decodeStringElement(descriptor, 4)
                    seenMask = seenMask or 16
                }

                5 -> {
                    goal = beginStructure.decodeStringElement(descriptor, 5)
                    seenMask = seenMask or 32
                }

                6 -> {
                    plannedAction = beginStructure.decodeStringElement(descriptor, 6)
                    seenMask = seenMask or 64
                }

                7 -> {
                    analysisReviewed = beginStructure.decodeBooleanElement(descriptor, 7)
                    seenMask = seenMask or 128
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // Every element is required.
        if ((seenMask and 0xFF) != 0xFF) {
            // Throws a missing-field error for the zero bits; for example a mask of 0xFB lacks bit
            // value 4, the due_date element.
            throwMissingFieldException(seenMask, 0xFF, descriptor)
        }
        // The non-null assertions cannot fail here because the mask check already confirmed each
        // String element was decoded; dueDate was held as Any? and is cast back.
        return SupportCaseUpdate(
            version,
            status!!,
            dueDate as String?,
            deadlineConfirmed,
            notes!!,
            goal!!,
            plannedAction!!,
            analysisReviewed
        )
    }

    /**
     * Writes all eight elements in index order with no default skipping, so a null dueDate is
     * emitted as an explicit null and the output passes the all-required check in deserialize.
     */
    override fun serialize(encoder: Encoder, value: SupportCaseUpdate) {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        beginStructure.encodeIntElement(descriptor, 0, value.version)
        beginStructure.encodeStringElement(descriptor, 1, value.status)
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            2,
            String.serializer(),
            value.dueDate
        )
        beginStructure.encodeBooleanElement(descriptor, 3, value.deadlineConfirmed)
        beginStructure.encodeStringElement(descriptor, 4, value.notes)
        beginStructure.encodeStringElement(descriptor, 5, value.goal)
        beginStructure.encodeStringElement(descriptor, 6, value.plannedAction)
        beginStructure.encodeBooleanElement(descriptor, 7, value.analysisReviewed)
        beginStructure.endStructure(descriptor)
    }
}
