/*
 * Converts TtsVoiceDto to and from six snake_case fields, of which only voice_id is required.
 * serialize writes voice_id, then each optional field only when it differs from its default or the
 * format asks for defaults: a non-empty name, non-null category and description, and true flags.
 * deserialize gathers elements in decoder order, marks each in a six-bit mask and builds the
 * object. It falls back to an empty name when none was read. Index numbers are shared by the
 * descriptor, both methods and childSerializers and must stay aligned.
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

public object TtsVoiceDtoSerializer : GeneratedSerializer<TtsVoiceDto> {
  /**
   * Element indices follow addElement order; indices 1 to 5 are optional.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.nortador.premium.data.provider.TtsVoiceDto", this, 6).apply {
    addElement("voice_id", isOptional = false)
    addElement("name", isOptional = true)
    addElement("category", isOptional = true)
    addElement("description", isOptional = true)
    addElement("is_owner", isOptional = true)
    addElement("is_cloned", isOptional = true)
  }

  public override fun serialize(encoder: Encoder, `value`: TtsVoiceDto): Unit {
    val descriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor = descriptor, index = 0, value = value.voiceId)
    // An empty name counts as the default and is omitted, giving {"voice_id":"v1"} when every
    // other field is also default.
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.name != "") {
      output.encodeStringElement(descriptor = descriptor, index = 1, value = value.name)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.category != null) {
      output.encodeNullableSerializableElement(descriptor = descriptor, index = 2, serializer = StringSerializer, value = value.category)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.description != null) {
      output.encodeNullableSerializableElement(descriptor = descriptor, index = 3, serializer = StringSerializer, value = value.description)
    }
    // False flags are omitted; only true is written unless defaults are forced.
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.isOwner) {
      output.encodeBooleanElement(descriptor = descriptor, index = 4, value = value.isOwner)
    }
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.isCloned) {
      output.encodeBooleanElement(descriptor = descriptor, index = 5, value = value.isCloned)
    }
    output.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): TtsVoiceDto {
    val descriptor = descriptor
    val input = decoder.beginStructure(descriptor)
    var tmpLocal0: String? = null
    var tmpLocal1: String? = null
    var tmpLocal2: String? = null
    var tmpLocal3: String? = null
    var tmpLocal4: Boolean = false
    var tmpLocal5: Boolean = false
    // Only voice_id present gives mask 0b000001, 1; every field present gives 0b111111, 63.
    var bitMask0 = 0
    var end = false
    // Loops until DECODE_DONE; indices beyond 5 throw UnknownFieldException.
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
          // previousValue carries over a value already read if the same key appears again.
          tmpLocal2 = input.decodeNullableSerializableElement(descriptor = descriptor, index = 2, deserializer = StringSerializer, previousValue = tmpLocal2)
        }
        3 -> {
          bitMask0 = bitMask0 or 0b00001000
          tmpLocal3 = input.decodeNullableSerializableElement(descriptor = descriptor, index = 3, deserializer = StringSerializer, previousValue = tmpLocal3)
        }
        4 -> {
          bitMask0 = bitMask0 or 0b00010000
          tmpLocal4 = input.decodeBooleanElement(descriptor = descriptor, index = 4)
        }
        5 -> {
          bitMask0 = bitMask0 or 0b00100000
          tmpLocal5 = input.decodeBooleanElement(descriptor = descriptor, index = 5)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // A missing name becomes "" here, matching what serialize treats as the default; missing
    // category and description stay null and missing flags stay false.
    return TtsVoiceDto(
      bitMask0 = bitMask0,
      voiceId = tmpLocal0,
      name = tmpLocal1 ?: "",
      category = tmpLocal2,
      description = tmpLocal3,
      isOwner = tmpLocal4,
      isCloned = tmpLocal5,
    )
  }

  /**
   * Order must match descriptor indices; the nullable serializers sit at indices 2 and 3 for
   * category and description.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
      StringSerializer, StringSerializer.nullable, StringSerializer.nullable,
      BooleanSerializer, BooleanSerializer)
}
