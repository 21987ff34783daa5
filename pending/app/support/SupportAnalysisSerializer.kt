/*
 * Converts SupportAnalysis to and from any kotlinx.serialization format as a structure of eight
 * elements, every one of them optional. The descriptor fixes each element's serial name and index,
 * childSerializers gives the serializer for each index, and deserialize and serialize address
 * elements by those same indices, so all four must change together when a field is added or moved.
 * Elements missing from the input fall back to the class defaults. serialize leaves out any
 * element still at its default unless the format asks for defaults, so such a value reads back
 * unchanged.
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SupportAnalysisSerializer : GeneratedSerializer<SupportAnalysis> {
    /**
     * Built lazily on first use. The count of 8 must equal the number of addElement calls, and the
     * true flag marks each element as optional, so input that omits it still decodes.
     */
    public override val descriptor: SerialDescriptor by lazy {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.nortador.premium.domain.model.SupportAnalysis", this, 8).apply {
            addElement("sender", true)
            addElement("requested_action", true)
            addElement("action_required", true)
            addElement("deadline_text", true)
            addElement("deadline_quote", true)
            addElement("consequence_quote", true)
            addElement("questions", true)
            addElement("uncertainties", true)
        }
        serialDescriptor
    }

    /**
     * Positions match the descriptor's indices: 0, 1 and 3 to 5 are nullable strings, 2 is a plain
     * string, and 6 and 7 reuse the list serializers held in SupportAnalysis's companion, which
     * must be non-null at those positions.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        (SupportAnalysis.childSerializers[6]!!),
        (SupportAnalysis.childSerializers[7]!!)
    )

    public override fun deserialize(decoder: Decoder): SupportAnalysis {
        val composite = decoder.beginStructure(descriptor)
        var decoding = true
        var sender: String? = null
        var requestedAction: String? = null
        var actionRequired: String? = null
        var deadlineText: String? = null
        var deadlineQuote: String? = null
        var consequenceQuote: String? = null
        var questions: List<String>? = null
        var uncertainties: List<String>? = null
        // Elements may arrive in any order. Each index the decoder reports fills one local, and a
        // repeated key overwrites the earlier value.
        while (decoding) {
            val index = composite.decodeElementIndex(descriptor)
            // Any index other than -1 or 0 to 7 has no element here and ends decoding with
            // UnknownFieldException.
            when (index) {
                -1 -> decoding = false
                0 -> {
                    sender = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), sender)
                }
                1 -> {
                    requestedAction = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), requestedAction)
                }
                2 -> {
                    actionRequired = composite.decodeStringElement(descriptor, 2)
                }
                3 -> {
                    deadlineText = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), deadlineText)
                }
                4 -> {
                    deadlineQuote = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), deadlineQuote)
                }
                5 -> {
                    consequenceQuote = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), consequenceQuote)
                }
                6 -> {
                    val questionsSerializer = (SupportAnalysis.childSerializers[6] as KSerializer<List<String>>)
                    questions = composite.decodeSerializableElement(descriptor, 6, questionsSerializer, questions)
                }
                7 -> {
                    val uncertaintiesSerializer = (SupportAnalysis.childSerializers[7] as KSerializer<List<String>>)
                    uncertainties = composite.decodeSerializableElement(descriptor, 7, uncertaintiesSerializer, uncertainties)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Fields never seen are still null here and take the class defaults. For an empty
        // structure the result has actionRequired "unclear" and two empty lists, while the
        // nullable strings stay null.
        return SupportAnalysis(sender, requestedAction, actionRequired ?: "unclear", deadlineText, deadlineQuote, consequenceQuote, questions ?: emptyList(), uncertainties ?: emptyList())
    }

    public override fun serialize(encoder: Encoder, value: SupportAnalysis) {
        val composite = encoder.beginStructure(descriptor)
        // Each element is written only when the format requests defaults or the value differs from
        // the default. With defaults off, a SupportAnalysis holding only sender = "x" encodes as a
        // single sender element.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || (value.sender != null)) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.sender)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || (value.requestedAction != null)) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.requestedAction)
        }
        // For this element the default is the text "unclear", not null, so that exact string is
        // the value omitted.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || (!(value.actionRequired == "unclear"))) {
            composite.encodeStringElement(descriptor, 2, value.actionRequired)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || (value.deadlineText != null)) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.deadlineText)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || (value.deadlineQuote != null)) {
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.deadlineQuote)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || (value.consequenceQuote != null)) {
            composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.consequenceQuote)
        }
        // Compared by list equality, so any empty list counts as the default and is left out.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || (!(value.questions == emptyList<String>()))) {
            val questionsSerializer = (SupportAnalysis.childSerializers[6] as KSerializer<List<String>>)
            composite.encodeSerializableElement(descriptor, 6, questionsSerializer, value.questions)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || (!(value.uncertainties == emptyList<String>()))) {
            val uncertaintiesSerializer = (SupportAnalysis.childSerializers[7] as KSerializer<List<String>>)
            composite.encodeSerializableElement(descriptor, 7, uncertaintiesSerializer, value.uncertainties)
        }
        composite.endStructure(descriptor)
    }
}
