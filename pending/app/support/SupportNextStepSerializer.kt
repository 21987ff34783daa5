/*
 * Converts SupportNextStep to and from kotlinx.serialization formats as a structure of thirteen
 * elements. The descriptor, childSerializers and both methods share the same element indices, so
 * adding or reordering a field means changing all four together. The eight text elements are
 * required, while warnings, priority, risk_quote, action and alternatives are optional.
 * Deserialize fills absent optional elements with an empty list or null. Serialize leaves them out
 * when they hold exactly those values, unless the encoder asks for defaults. Nested values are
 * delegated to SupportNextActionSerializer and the SupportNextAlternative serializer.
 */
package app.support

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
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
object SupportNextStepSerializer : GeneratedSerializer<SupportNextStep> {
    /**
     * The isOptional flags must agree with the required mask in deserialize and with the skip
     * conditions in serialize. Action takes the descriptor of the nullable wrapper, so a null
     * action is allowed.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.nortador.premium.domain.model.SupportNextStep") {
            element<String>("level", isOptional = false)
            element<String>("title", isOptional = false)
            element<String>("recommendation", isOptional = false)
            element<String>("why", isOptional = false)
            element<String>("risk", isOptional = false)
            element<String>("source_label", isOptional = false)
            element<List<String>>("warnings", isOptional = true)
            element<String>("simple_explanation", isOptional = false)
            element<String>("notice", isOptional = false)
            element<String?>("priority", isOptional = true)
            element<String?>("risk_quote", isOptional = true)
            element("action", SupportNextActionSerializer.nullable.descriptor, isOptional = true)
            element(
                "alternatives",
                ListSerializer(SupportNextAlternative.serializer()).descriptor,
                isOptional = true
            )
        }

    /**
     * Positions match descriptor indices; both methods read entries 6 and 12 by index, so shifting
     * an entry would hand a list element the wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            ListSerializer(String.serializer()),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            SupportNextActionSerializer.nullable,
            ListSerializer(SupportNextAlternative.serializer())
        )
    }

    override fun deserialize(decoder: Decoder): SupportNextStep {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        // A fresh array, used here only for the two list elements.
        val locals: Array<KSerializer<*>> = childSerializers()
        // Elements decoded through generic serializers are held as Any? and cast when the object
        // is built; String locals stay null until their element arrives.
        var riskQuote: Any? = null
        var level: String? = null
        var title: String? = null
        var recommendation: String? = null
        var why: String? = null
        var risk: String? = null
        var sourceLabel: String? = null
        var alternatives: Any? = null
        var simpleExplanation: String? = null
        var notice: String? = null
        var priority: Any? = null
        var action: Any? = null
        var warnings: Any? = null
        var decoding: Boolean = true
        // Bit i marks element i as seen, from 1 for level up to 4096 for alternatives.
        var seenMask: Int = 0
        while (decoding) {
            // Yields element indices in input order and -1 at the end of the structure; any other
            // index is rejected with UnknownFieldException.
            val decodeElementIndex: Int = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> decoding = false
                0 -> {
                    level = beginStructure.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }

                1 -> {
                    title = beginStructure.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }

                2 -> {
                    recommendation = beginStructure.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }

                3 -> {
                    why = beginStructure.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 8
                }

                4 -> {
                    risk = beginStructure.decodeStringElement(descriptor, 4)
                    seenMask = seenMask or 16
                }

                5 -> {
                    sourceLabel = beginStructure.decodeStringElement(descriptor, 5)
                    seenMask = seenMask or 32
                }

                6 -> {
                    // The list serializer from index 6 is cast unchecked to KSerializer<Any?> so
                    // its result fits the untyped local.
                    warnings = beginStructure.decodeSerializableElement(
                        descriptor,
                        6,
                        locals[6] as KSerializer<Any?>,
                        warnings
                    )
                    seenMask = seenMask or 64
                }

                7 -> {
                    simpleExplanation = beginStructure.decodeStringElement(descriptor, 7)
                    seenMask = seenMask or 128
                }

                8 -> {
                    notice = beginStructure.decodeStringElement(descriptor, 8)
                    seenMask = seenMask or 256
                }

                9 -> {
                    // An explicit null is accepted and still marks the element as seen, which for
                    // an optional element changes nothing in the result.
                    priority = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        String.serializer(),
                        priority
                    )
                    seenMask = seenMask or 512
                }

                10 -> {
                    riskQuote = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        String.serializer(),
                        riskQuote
                    )
                    seenMask = seenMask or 1024
                }

                11 -> {
                    // Decoded with SupportNextActionSerializer through the nullable call, so an
                    // explicit null leaves action null.
                    action = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        11,
                        SupportNextActionSerializer,
                        action
                    )
                    seenMask = seenMask or 2048
                }

                12 -> {
                    alternatives = beginStructure.decodeSerializableElement(
                        descriptor,
                        12,
                        locals[12] as KSerializer<Any?>,
                        alternatives
                    )
                    seenMask = seenMask or 4096
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // Bits of the required elements; the optional ones fall back to their defaults.
        if ((seenMask and 0x1BF) != 0x1BF) {
            // 0x1BF is the sum of bits 1, 2, 4, 8, 16, 32, 128 and 256, which belong to the eight
            // String elements. Bits 64, 512, 1024, 2048 and 4096 belong to optional elements and
            // may be missing. For example, input with every element except notice leaves bit 256
            // clear and throws here.
            throwMissingFieldException(seenMask, 0x1BF, descriptor)
        }
        // The mask check covers the non-null assertions. An absent warnings or alternatives list
        // becomes an empty list, and an absent priority, riskQuote or action stays null.
        return SupportNextStep(
            level!!,
            title!!,
            recommendation!!,
            why!!,
            risk!!,
            sourceLabel!!,
            warnings as List<String>? ?: emptyList(),
            simpleExplanation!!,
            notice!!,
            priority as String?,
            riskQuote as String?,
            action as SupportNextAction?,
            alternatives as List<SupportNextAlternative>? ?: emptyList()
        )
    }

    override fun serialize(encoder: Encoder, value: SupportNextStep) {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        // Fetched once so the list elements are written with the same serializers deserialize
        // reads them with.
        val childSerializers: Array<KSerializer<*>> = childSerializers()
        beginStructure.encodeStringElement(descriptor, 0, value.level)
        beginStructure.encodeStringElement(descriptor, 1, value.title)
        beginStructure.encodeStringElement(descriptor, 2, value.recommendation)
        beginStructure.encodeStringElement(descriptor, 3, value.why)
        beginStructure.encodeStringElement(descriptor, 4, value.risk)
        beginStructure.encodeStringElement(descriptor, 5, value.sourceLabel)
        // Warnings is written when the encoder emits defaults or the list is non-empty. With
        // defaults off, an empty list produces no key, and decoding that output yields an empty
        // list again, so the value survives a round trip.
        if (beginStructure.shouldEncodeElementDefault(
                descriptor,
                6
            ) || value.warnings != emptyList<String>()
        ) {
            beginStructure.encodeSerializableElement(
                descriptor,
                6,
                childSerializers[6] as KSerializer<Any?>,
                value.warnings
            )
        }
        beginStructure.encodeStringElement(descriptor, 7, value.simpleExplanation)
        beginStructure.encodeStringElement(descriptor, 8, value.notice)
        // The same rule applies to all three nullable optionals: a null is omitted unless the
        // encoder wants defaults, in which case an explicit null is written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || value.priority != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                9,
                String.serializer(),
                value.priority
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 10) || value.riskQuote != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                10,
                String.serializer(),
                value.riskQuote
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 11) || value.action != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                11,
                SupportNextActionSerializer,
                value.action
            )
        }
        // Alternatives follows the warnings rule, compared against an empty list of
        // SupportNextAlternative.
        if (beginStructure.shouldEncodeElementDefault(
                descriptor,
                12
            ) || value.alternatives != emptyList<SupportNextAlternative>()
        ) {
            beginStructure.encodeSerializableElement(
                descriptor,
                12,
                childSerializers[12] as KSerializer<Any?>,
                value.alternatives
            )
        }
        beginStructure.endStructure(descriptor)
    }
}
