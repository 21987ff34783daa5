/*
 * Converts DocumentIntentDto to and from any kotlinx.serialization format using one descriptor of
 * eleven named elements, whose positions are the indices both directions share. deserialize takes
 * elements in whatever order the decoder yields them. It records each element it reads as one bit
 * in a mask, then hands the values and the mask to the DTO constructor. serialize always writes
 * the five required strings, and skips each optional element that still holds its default unless
 * the encoder asks for defaults. childSerializers lists a serializer per index in the same order,
 * taking the list serializer at index 2 from the DTO's own table.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.voice4

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object DocumentIntentDtoSerializer : GeneratedSerializer<DocumentIntentDto> {

    /**
     * Element order here fixes every index below: element i maps to bit 1 shl i in deserialize and
     * to index i in serialize, so reordering or inserting a name shifts both. summary_title,
     * suggested_goal, owl_message, one_click_title and one_click_subtitle are marked required; the
     * other six may be absent from input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.nortador.premium.data.provider.DocumentIntentDto",
            generatedSerializer = this,
            elementsCount = 11,
        ).apply {
            addElement(name = "sender", isOptional = true)
            addElement(name = "summary_title", isOptional = false)
            addElement(name = "matter_points", isOptional = true)
            addElement(name = "phone_number_e164", isOptional = true)
            addElement(name = "phone_number_raw", isOptional = true)
            addElement(name = "deadline", isOptional = true)
            addElement(name = "suggested_goal", isOptional = false)
            addElement(name = "owl_message", isOptional = false)
            addElement(name = "one_click_title", isOptional = false)
            addElement(name = "one_click_subtitle", isOptional = false)
            addElement(name = "confidence", isOptional = true)
        }

    /**
     * Must return exactly elementsCount serializers in descriptor order. The nullable wrappers let
     * sender, both phone numbers and deadline accept null, while confidence uses the plain
     * FloatSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializerArray = DocumentIntentDto.childSerializers
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer,
            serializerArray[2],
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            FloatSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): DocumentIntentDto {
        val context: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializerArray = DocumentIntentDto.childSerializers
        // Bit i is set once element i has been decoded; for example, input holding only sender,
        // summary_title and confidence ends with 1 or 2 or 1024 = 1027.
        var bitMask0: Int = 0
        var sender: String? = null
        var summaryTitle: String? = null
        var matterPoints: List<String>? = null
        var phoneNumberE164: String? = null
        var phoneNumberRaw: String? = null
        var deadline: String? = null
        var suggestedGoal: String? = null
        var owlMessage: String? = null
        var oneClickTitle: String? = null
        var oneClickSubtitle: String? = null
        // Locals start at null or 0f, so an absent element reaches the constructor as that
        // placeholder with its bit clear in bitMask0.
        var confidence: Float = 0f
        var isProcessing: Boolean = true
        while (isProcessing) {
            // Indices arrive in input order, not descriptor order, and -1 ends the loop; a
            // repeated key overwrites the earlier value and sets the same bit again.
            val index = context.decodeElementIndex(descriptor = descriptor)
            when (index) {
                -1 -> {
                    isProcessing = false
                }

                // sender may be null in the input, so it uses the nullable path rather than
                // decodeStringElement.
                0 -> {
                    sender = context.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = StringSerializer,
                        previousValue = sender,
                    )
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    // Required strings use decodeStringElement; if summary_title never appears,
                    // the local stays null and only the clear bit 2 records its absence.
                    summaryTitle = context.decodeStringElement(descriptor = descriptor, index = 1)
                    bitMask0 = bitMask0 or 2
                }

                // matter_points uses the DTO's own list serializer, so the cast to List<String>?
                // is unchecked and depends on that table entry yielding string lists.
                2 -> {
                    @Suppress("UNCHECKED_CAST")
                    matterPoints = context.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = serializerArray[2],
                        previousValue = matterPoints,
                    ) as List<String>?
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    phoneNumberE164 = context.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = StringSerializer,
                        previousValue = phoneNumberE164,
                    )
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    phoneNumberRaw = context.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = StringSerializer,
                        previousValue = phoneNumberRaw,
                    )
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    deadline = context.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = StringSerializer,
                        previousValue = deadline,
                    )
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    suggestedGoal = context.decodeStringElement(descriptor = descriptor, index = 6)
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    owlMessage = context.decodeStringElement(descriptor = descriptor, index = 7)
                    bitMask0 = bitMask0 or 128
                }

                8 -> {
                    oneClickTitle = context.decodeStringElement(descriptor = descriptor, index = 8)
                    bitMask0 = bitMask0 or 256
                }

                9 -> {
                    oneClickSubtitle = context.decodeStringElement(descriptor = descriptor, index = 9)
                    bitMask0 = bitMask0 or 512
                }

                10 -> {
                    confidence = context.decodeFloatElement(descriptor = descriptor, index = 10)
                    bitMask0 = bitMask0 or 1024
                }

                else -> throw UnknownFieldException(index = index)
            }
        }
        // Closes the structure opened by beginStructure at the top; the two calls must stay
        // paired.
        context.endStructure(descriptor = descriptor)
        // seen1 carries the presence mask next to the values; the arguments are named, so their
        // order here need not follow the descriptor.
        return DocumentIntentDto(
            confidence = confidence,
            seen1 = bitMask0,
            sender = sender,
            summaryTitle = summaryTitle,
            phoneNumberE164 = phoneNumberE164,
            phoneNumberRaw = phoneNumberRaw,
            deadline = deadline,
            suggestedGoal = suggestedGoal,
            owlMessage = owlMessage,
            oneClickTitle = oneClickTitle,
            oneClickSubtitle = oneClickSubtitle,
            matterPoints = matterPoints,
        )
    }

    override fun serialize(encoder: Encoder, value: DocumentIntentDto) {
        val structureEncoder: CompositeEncoder = encoder.beginStructure(
            descriptor = descriptor
        )
        val it: DocumentIntentDto = value
        val serializerArray = DocumentIntentDto.childSerializers
        // An optional element is written when the format wants defaults or when the value differs
        // from its default, here null; a null sender is therefore omitted rather than written as
        // null.
        if ((structureEncoder.shouldEncodeElementDefault(descriptor, 0) || it.sender != null)) {
            structureEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = StringSerializer,
                value = it.sender
            )
        }
        // Required strings are written unconditionally, whatever their value.
        structureEncoder.encodeStringElement(descriptor = descriptor, index = 1, value = it.summaryTitle)
        // Comparison uses list equality, so any empty list counts as the default and is skipped,
        // while a list such as ["a"] is written.
        if ((structureEncoder.shouldEncodeElementDefault(descriptor, 2) || it.matterPoints != emptyList<String>())) {
            @Suppress("UNCHECKED_CAST")
            structureEncoder.encodeSerializableElement(descriptor = descriptor, index = 2, serializer = serializerArray[2] as KSerializer<List<String>>, value = it.matterPoints)
        }
        if ((structureEncoder.shouldEncodeElementDefault(descriptor, 3) || it.phoneNumberE164 != null)) {
            structureEncoder.encodeNullableSerializableElement(descriptor = descriptor, index = 3, serializer = StringSerializer, value = it.phoneNumberE164)
        }
        if ((structureEncoder.shouldEncodeElementDefault(descriptor, 4) || it.phoneNumberRaw != null)) {
            structureEncoder.encodeNullableSerializableElement(descriptor = descriptor, index = 4, serializer = StringSerializer, value = it.phoneNumberRaw)
        }
        if ((structureEncoder.shouldEncodeElementDefault(descriptor, 5) || it.deadline !=
                    null)
        ) {
            structureEncoder.encodeNullableSerializableElement(descriptor = descriptor, index = 5, serializer = StringSerializer, value = it.deadline)
        }
        structureEncoder.encodeStringElement(descriptor = descriptor, index = 6, value = it.suggestedGoal)
        structureEncoder.encodeStringElement(descriptor = descriptor, index = 7, value = it.owlMessage)
        structureEncoder.encodeStringElement(descriptor = descriptor, index = 8, value = it.oneClickTitle)
        structureEncoder.encodeStringElement(descriptor = descriptor, index = 9, value = it.oneClickSubtitle)
        // compareTo treats -0f and NaN as different from 0f, so both are written; only positive
        // zero is skipped.
        if ((structureEncoder.shouldEncodeElementDefault(descriptor, 10) || it.confidence.compareTo(0f) != 0)) {
            structureEncoder.encodeFloatElement(descriptor = descriptor, index = 10, value = it.confidence)
        }
        // Closes the object begun at the top of this method, after every index has been
        // considered.
        structureEncoder.endStructure(descriptor = descriptor)
    }
}
