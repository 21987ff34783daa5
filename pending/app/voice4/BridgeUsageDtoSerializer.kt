/*
 * Converts BridgeUsageDto to and from eight snake_case fields: minute counts, scan counts and a
 * period key string. serialize writes indices 0 to 7 in order and leaves out reserved_minutes when
 * it is 0, unless the format encodes defaults. deserialize collects elements in whatever order the
 * decoder yields them and records each one in an eight-bit mask. It then passes the mask and the
 * values to the BridgeUsageDto constructor. The descriptor, both methods and childSerializers
 * share one index numbering, so every field change must touch all four.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.voice4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object BridgeUsageDtoSerializer : GeneratedSerializer<BridgeUsageDto> {
  /**
   * Only reserved_minutes is optional; every other key must be present when decoding.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.nortador.premium.data.provider.BridgeUsageDto", this, 8).apply {
    addElement("allowed_minutes", isOptional = false)
    addElement("used_minutes", isOptional = false)
    addElement("reserved_minutes", isOptional = true)
    addElement("remaining_minutes", isOptional = false)
    addElement("allowed_scans", isOptional = false)
    addElement("used_scans", isOptional = false)
    addElement("remaining_scans", isOptional = false)
    addElement("period_key", isOptional = false)
  }

  public override fun serialize(encoder: Encoder, `value`: BridgeUsageDto): Unit {
    val descriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    // Each count is written as stored; no value is recomputed from the others here.
    output.encodeIntElement(descriptor = descriptor, index = 0, value =
        value.allowedMinutes)
    output.encodeIntElement(descriptor = descriptor, index = 1, value = value.usedMinutes)
    // A zero reservation is skipped, so a reader normally sees the key missing rather than 0.
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.reservedMinutes != 0) {
      output.encodeIntElement(descriptor = descriptor, index = 2, value =
          value.reservedMinutes)
    }
    output.encodeIntElement(descriptor = descriptor, index = 3, value = value.remainingMinutes)
    output.encodeIntElement(descriptor = descriptor, index = 4, value = value.allowedScans)
    output.encodeIntElement(descriptor = descriptor, index = 5, value = value.usedScans)
    output.encodeIntElement(descriptor = descriptor, index = 6, value = value.remainingScans)
    output.encodeStringElement(descriptor = descriptor, index = 7, value = value.periodKey)
    output.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): BridgeUsageDto {
    val descriptor = descriptor
    val input = decoder.beginStructure(descriptor)
    // Int locals start at 0, so the value alone cannot show whether a count was missing; the
    // matching bit in bitMask0 records whether it was read.
    var tmpLocal0: Int = 0
    var tmpLocal1: Int = 0
    var tmpLocal2: Int = 0
    var tmpLocal3: Int = 0
    var tmpLocal4: Int = 0
    var tmpLocal5: Int = 0
    var tmpLocal6: Int = 0
    var tmpLocal7: String? = null
    // All eight fields present gives 0b11111111, 255; without reserved_minutes it is 0b11111011,
    // 251.
    var bitMask0 = 0
    var end = false
    // Loops until DECODE_DONE; an index outside 0 to 7 throws UnknownFieldException.
    while(!end) {
      when(val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> end = true
        0 -> {
          bitMask0 = bitMask0 or 0b00000001
          tmpLocal0 = input.decodeIntElement(descriptor = descriptor, index = 0)
        }
        1 -> {
          bitMask0 = bitMask0 or 0b00000010
          tmpLocal1 = input.decodeIntElement(descriptor = descriptor, index = 1)
        }
        2 -> {
          bitMask0 = bitMask0 or 0b00000100
          tmpLocal2 = input.decodeIntElement(descriptor = descriptor, index = 2)
        }
        3 -> {
          bitMask0 = bitMask0 or 0b00001000
          tmpLocal3 = input.decodeIntElement(descriptor = descriptor, index = 3)
        }
        4 -> {
          bitMask0 = bitMask0 or 0b00010000
          tmpLocal4 = input.decodeIntElement(descriptor = descriptor, index = 4)
        }
        5 -> {
          bitMask0 = bitMask0 or 0b00100000
          tmpLocal5 = input.decodeIntElement(descriptor = descriptor, index = 5)
        }
        6 -> {
          bitMask0 = bitMask0 or 0b01000000
          tmpLocal6 = input.decodeIntElement(descriptor = descriptor, index = 6)
        }
        7 -> {
          bitMask0 = bitMask0 or 0b10000000
          tmpLocal7 = input.decodeStringElement(descriptor = descriptor, index = 7)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // tmpLocal7 may still be null if period_key was absent; the mask lets the constructor detect
    // that.
    return BridgeUsageDto(
      bitMask0 = bitMask0,
      allowedMinutes = tmpLocal0,
      usedMinutes = tmpLocal1,
      reservedMinutes = tmpLocal2,
      remainingMinutes = tmpLocal3,
      allowedScans = tmpLocal4,
      usedScans = tmpLocal5,
      remainingScans = tmpLocal6,
      periodKey = tmpLocal7,
    )
  }

  /**
   * Entries follow descriptor order: seven IntSerializer entries, then StringSerializer for
   * period_key.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer,
      IntSerializer, IntSerializer, IntSerializer, IntSerializer, IntSerializer, IntSerializer,
      StringSerializer)
}
