/*
 * Converts PurchaseVerifyPayload to and from a structure with two string elements, purchase_token
 * and product_id. Encoding always writes both in index order. Decoding accepts the elements in
 * whatever order the decoder yields them. Indices 0 and 1 link the descriptor names, the decode
 * branches, childSerializers and the encode calls, so these must change together.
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

internal object PurchaseVerifyPayloadSerializer : GeneratedSerializer<PurchaseVerifyPayload> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "com.nortador.premium.data.control.PurchaseVerifyPayload",
      this,
      2,
    ).apply {
      addElement("purchase_token", isOptional = false)
      addElement("product_id", isOptional = false)
    }

  /**
   * Reads element indices until DECODE_DONE. A repeated key overwrites the earlier value, and any
   * index other than 0 or 1 throws UnknownFieldException.
   */
  override fun deserialize(decoder: Decoder): PurchaseVerifyPayload {
    val input = decoder.beginStructure(descriptor)
    // One bit per decoded element; both elements are required.
    var seen = 0
    var purchaseToken: String? = null
    var productId: String? = null

    while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break
        0 -> {
          purchaseToken = input.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          productId = input.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)
    // Mask 3 is bits 1 and 2. For example, input with only purchase_token leaves seen = 1, so the
    // exception reports product_id as missing. Passing this check guarantees both `!!` below are
    // non-null.
    if ((seen and 3) != 3) {
      throwMissingFieldException(seen, 3, descriptor)
    }
    return PurchaseVerifyPayload(
      purchase_token = purchaseToken!!,
      product_id = productId!!,
    )
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

  override fun serialize(encoder: Encoder, value: PurchaseVerifyPayload) {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.purchase_token)
    output.encodeStringElement(descriptor, 1, value.product_id)
    output.endStructure(descriptor)
  }
}
