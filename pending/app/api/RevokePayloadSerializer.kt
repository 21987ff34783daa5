/*
 * Converts RevokePayload to and from a structure with three string elements. grant_type may be
 * absent when reading and falls back to "refresh_token". When writing, grant_type is left out if
 * it equals that value, unless the encoder asks for defaults. client_id and refresh_token must
 * always be present.
 */
package app.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object RevokePayloadSerializer : GeneratedSerializer<RevokePayload> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "com.nortador.premium.data.control.RevokePayload",
      this,
      3,
    ).apply {
      addElement("grant_type", isOptional = true)
      addElement("client_id", isOptional = false)
      addElement("refresh_token", isOptional = false)
    }

  override fun deserialize(decoder: Decoder): RevokePayload {
    val input = decoder.beginStructure(descriptor)
    // One bit per decoded element; client_id and refresh_token are required.
    var seen = 0
    // Starts at the class default, so input without grant_type still yields "refresh_token". The
    // same literal also appears in serialize and in RevokePayload, so changing the default means
    // updating all three.
    var grantType = "refresh_token"
    var clientId: String? = null
    var refreshToken: String? = null

    while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break
        0 -> {
          grantType = input.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          clientId = input.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          refreshToken = input.decodeStringElement(descriptor, 2)
          seen = seen or 4
        }
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)
    // Mask 6 checks only bits 2 and 4, so grant_type's bit is ignored. For example, {client_id,
    // refresh_token} gives seen = 6 and passes, while {grant_type, client_id} gives 3, and 3 and 6
    // = 2, which throws.
    if ((seen and 6) != 6) {
      throwMissingFieldException(seen, 6, descriptor)
    }
    return RevokePayload(
      grant_type = grantType,
      client_id = clientId!!,
      refresh_token = refreshToken!!,
    )
  }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      String.serializer(),
      String.serializer(),
      String.serializer(),
    )

  override fun serialize(encoder: Encoder, value: RevokePayload) {
    val output = encoder.beginStructure(descriptor)
    // Skips grant_type when it equals the default and shouldEncodeElementDefault is false, as in
    // Json without encodeDefaults. deserialize then restores the default on read.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.grant_type != "refresh_token") {
      output.encodeStringElement(descriptor, 0, value.grant_type)
    }
    output.encodeStringElement(descriptor, 1, value.client_id)
    output.encodeStringElement(descriptor, 2, value.refresh_token)
    output.endStructure(descriptor)
  }
}
