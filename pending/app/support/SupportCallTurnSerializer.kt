/*
 * Writes and reads SupportCallTurn by hand as a two-element structure, following the pattern the
 * serialization plugin generates. serialize emits role at index 0 and text at index 1. deserialize
 * takes element indices in whatever order the decoder reports them and stops on DECODE_DONE. The
 * descriptor, the encode calls, the decode branches and childSerializers all address elements by
 * index, so they must keep the same order.
 */
package app.support

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SupportCallTurnSerializer : GeneratedSerializer<SupportCallTurn> {
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.nortador.premium.domain.model.SupportCallTurn") {
    element("role", String.serializer().descriptor, isOptional = false)
    element("text", String.serializer().descriptor, isOptional = false)
  }

  override fun serialize(encoder: Encoder, `value`: SupportCallTurn) {
    val target = descriptor
    val output = encoder.beginStructure(target)
    output.encodeStringElement(target, 0, value.role)
    output.encodeStringElement(target, 1, value.text)
    output.endStructure(target)
  }

  override fun deserialize(decoder: Decoder): SupportCallTurn {
    val target = descriptor
    val input = decoder.beginStructure(target)
    var role: String? = null
    var text: String? = null
    // Bit 0x1 marks role as read and 0x2 marks text; a repeated key overwrites the value and
    // leaves its bit set.
    var mask = 0
    var done = false
    while(!done) {
      // An index the descriptor does not define throws UnknownFieldException.
      val index = input.decodeElementIndex(target)
      when (index) {
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> {
          role = input.decodeStringElement(target, 0)
          mask = mask or 0x1
        }
        1 -> {
          text = input.decodeStringElement(target, 1)
          mask = mask or 0x2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(target)
    // both elements are required
    if ((mask and 0x3) != 0x3) throwMissingFieldException(mask, 0x3, target)
    // The mask check guarantees both values were decoded, so neither non-null assertion can fail
    // here.
    return SupportCallTurn(role = role!!, text = text!!)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
      String.serializer())
}
