/*
 * Converts VoiceProfileResult to and from a five-element structure. id, name and status are
 * required strings, while created_at and updated_at are nullable and optional. Decoding tracks
 * each element in a bitmask and fails if a required one is missing; absent nullable elements stay
 * null. Encoding writes the three required strings, then each nullable element only when it is
 * non-null or the encoder asks for defaults. Indices 0 to 4 link the descriptor names, the decode
 * branches, childSerializers and the encode calls.
 */
package app.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object VoiceProfileResultSerializer : GeneratedSerializer<VoiceProfileResult> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.nortador.premium.data.control.VoiceProfileResult", this, 5).apply {
      addElement("id", isOptional = false)
      addElement("name", isOptional = false)
      addElement("status", isOptional = false)
      addElement("created_at", isOptional = true)
      addElement("updated_at", isOptional = true)
    }

  override fun deserialize(decoder: Decoder): VoiceProfileResult {
    val input = decoder.beginStructure(descriptor)
    // One bit per decoded element; the first three elements are required.
    var seen = 0
    var id: String? = null
    var name: String? = null
    var status: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null

    while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break
        0 -> {
          id = input.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          name = input.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          status = input.decodeStringElement(descriptor, 2)
          seen = seen or 4
        }
        3 -> {
          // An explicit null in the input is accepted here and stored as null, unlike the required
          // elements, which are decoded as plain strings.
          createdAt = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), createdAt)
          seen = seen or 8
        }
        4 -> {
          updatedAt = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), updatedAt)
          seen = seen or 0x10
        }
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)
    // Mask 7 covers the three required bits; bits 8 and 0x10 are recorded but never checked. For
    // example, {id, status, created_at} gives seen = 13, and 13 and 7 = 5, so the exception
    // reports name as missing.
    if ((seen and 7) != 7) {
      throwMissingFieldException(seen, 7, descriptor)
    }
    // The arguments are positional, so they must follow the constructor order: id, name, status,
    // created_at, updated_at.
    return VoiceProfileResult(id!!, name!!, status!!, createdAt, updatedAt)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      String.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer().nullable,
      String.serializer().nullable,
    )

  override fun serialize(encoder: Encoder, value: VoiceProfileResult) {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.id)
    output.encodeStringElement(descriptor, 1, value.name)
    output.encodeStringElement(descriptor, 2, value.status)
    // A null created_at is written as an explicit null only when the encoder asks for defaults;
    // otherwise the element is left out entirely.
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.created_at != null) {
      output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.created_at)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.updated_at != null) {
      output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.updated_at)
    }
    output.endStructure(descriptor)
  }
}
