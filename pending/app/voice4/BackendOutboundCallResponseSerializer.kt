/*
 * Converts BackendOutboundCallResponse to and from six snake_case fields for
 * kotlinx.serialization. serialize writes elements in index order 0 to 5, skipping
 * provider_call_id when it is null and the format does not ask for defaults. deserialize reads
 * elements in whatever order the decoder yields, stores each in a local and sets one bit per
 * index. It then hands the mask to the class constructor so the constructor can tell which fields
 * were present. The descriptor, both methods and childSerializers share the same index numbering,
 * so adding or reordering a field means changing all four together.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.voice4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object BackendOutboundCallResponseSerializer : GeneratedSerializer<BackendOutboundCallResponse> {
  /**
   * Element indices follow addElement order; only provider_call_id is optional.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.nortador.premium.data.provider.BackendOutboundCallResponse", this, 6).apply {
    addElement("call_id", isOptional = false)
    addElement("provider", isOptional = false)
    addElement("provider_call_id", isOptional = true)
    addElement("state", isOptional = false)
    addElement("dry_run", isOptional = false)
    addElement("safe_message", isOptional = false)
  }

  public override fun serialize(encoder: Encoder, `value`: BackendOutboundCallResponse): Unit {
    val descriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor = descriptor, index = 0, value = value.callId)
    output.encodeStringElement(descriptor = descriptor, index = 1, value = value.provider)
    // Written when the format encodes defaults or the value is non-null, so a null id is normally
    // left out rather than emitted as null.
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.providerCallId != null) {
      output.encodeNullableSerializableElement(descriptor = descriptor, index = 2, serializer = StringSerializer, value = value.providerCallId)
    }
    output.encodeStringElement(descriptor = descriptor, index = 3, value = value.state)
    output.encodeBooleanElement(descriptor = descriptor, index = 4, value = value.dryRun)
    output.encodeStringElement(descriptor = descriptor, index = 5, value = value.safeMessage)
    output.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): BackendOutboundCallResponse {
    val descriptor = descriptor
    val input = decoder.beginStructure(descriptor)
    var tmpLocal0: String? = null
    var tmpLocal1: String? = null
    var tmpLocal2: String? = null
    var tmpLocal3: String? = null
    var tmpLocal4: Boolean = false
    var tmpLocal5: String? = null
    // Bit i is set when element i is decoded; a response with every field except provider_call_id
    // gives 0b111011, which is 59.
    var bitMask0 = 0
    var end = false
    // Loops until the decoder reports DECODE_DONE; any other index outside 0 to 5 throws
    // UnknownFieldException.
    while(!end) {
      when(val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> end = true
        0 -> {
          bitMask0 = bitMask0 or 0b00000001
          tmpLocal0 = input.decodeStringElement(descriptor = descriptor, index = 0)
        }
        1 -> {
          bitMask0 = bitMask0 or 0b00000010
          tmpLocal1 = input.decodeStringElement(descriptor = descriptor, index = 1)
        }
        2 -> {
          bitMask0 = bitMask0 or 0b00000100
          // previousValue passes along the value already held if the same key appears twice.
          tmpLocal2 = input.decodeNullableSerializableElement(descriptor = descriptor, index = 2, deserializer = StringSerializer, previousValue = tmpLocal2)
        }
        3 -> {
          bitMask0 = bitMask0 or 0b00001000
          tmpLocal3 = input.decodeStringElement(descriptor = descriptor, index = 3)
        }
        4 -> {
          bitMask0 = bitMask0 or 0b00010000
          tmpLocal4 = input.decodeBooleanElement(descriptor = descriptor, index = 4)
        }
        5 -> {
          bitMask0 = bitMask0 or 0b00100000
          tmpLocal5 = input.decodeStringElement(descriptor = descriptor, index = 5)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // The locals may still be null or false here; the mask, not these values, tells the
    // constructor which fields were missing.
    return BackendOutboundCallResponse(
      bitMask0 = bitMask0,
      callId = tmpLocal0,
      provider = tmpLocal1,
      providerCallId = tmpLocal2,
      state = tmpLocal3,
      dryRun = tmpLocal4,
      safeMessage = tmpLocal5,
    )
  }

  /**
   * Order must match the descriptor indices; the third entry is nullable to match
   * provider_call_id.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
      StringSerializer, StringSerializer.nullable, StringSerializer, BooleanSerializer,
      StringSerializer)
}
