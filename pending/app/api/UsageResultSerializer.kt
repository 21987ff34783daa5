/*
 * Encodes and decodes UsageResult as seven int elements followed by the string period_key.
 * serialize writes every element except reserved_minutes, which it drops when 0 unless defaults
 * are encoded. deserialize keeps no presence mask: any int element absent from the input stays at
 * 0, and only period_key is checked, through the final !!.
 */
package app.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Element indices follow the descriptor's order; reserved_minutes is written only when non-zero or when defaults are encoded.
@OptIn(InternalSerializationApi::class)
internal object UsageResultSerializer : kotlinx.serialization.internal.GeneratedSerializer<UsageResult> {
    override val descriptor = PluginGeneratedSerialDescriptor("com.nortador.premium.data.control.UsageResult", this, 8).apply {
        addElement("allowed_minutes", false)
        addElement("used_minutes", false)
        addElement("reserved_minutes", true)
        addElement("remaining_minutes", false)
        addElement("allowed_scans", false)
        addElement("used_scans", false)
        addElement("remaining_scans", false)
        addElement("period_key", false)
    }
    override fun serialize(encoder: Encoder, value: UsageResult) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        c.encodeIntElement(desc, 0, value.allowedMinutes)
        c.encodeIntElement(desc, 1, value.usedMinutes)
        // Omitting a zero loses nothing, because deserialize starts reservedMinutes at 0.
        if (c.shouldEncodeElementDefault(desc, 2) || value.reservedMinutes != 0) c.encodeIntElement(desc, 2, value.reservedMinutes)
        c.encodeIntElement(desc, 3, value.remainingMinutes)
        c.encodeIntElement(desc, 4, value.allowedScans)
        c.encodeIntElement(desc, 5, value.usedScans)
        c.encodeIntElement(desc, 6, value.remainingScans)
        c.encodeStringElement(desc, 7, value.periodKey)
        c.endStructure(desc)
    }
    override fun deserialize(decoder: Decoder): UsageResult {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        // These zero starting values are what the result carries for missing keys. For example,
        // input with no used_scans decodes with usedScans = 0 rather than failing.
        var allowedMinutes = 0
        var usedMinutes = 0
        var reservedMinutes = 0
        var remainingMinutes = 0
        var allowedScans = 0
        var usedScans = 0
        var remainingScans = 0
        var periodKey: String? = null
        while (true) {
            when (val i = c.decodeElementIndex(desc)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
                0 -> allowedMinutes = c.decodeIntElement(desc, 0)
                1 -> usedMinutes = c.decodeIntElement(desc, 1)
                2 -> reservedMinutes = c.decodeIntElement(desc, 2)
                3 -> remainingMinutes = c.decodeIntElement(desc, 3)
                4 -> allowedScans = c.decodeIntElement(desc, 4)
                5 -> usedScans = c.decodeIntElement(desc, 5)
                6 -> remainingScans = c.decodeIntElement(desc, 6)
                // period_key is the only element held in a nullable local, so it is the only one
                // whose absence can be detected after the loop.
                7 -> periodKey = c.decodeStringElement(desc, 7)
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        c.endStructure(desc)
        // If period_key never arrived, periodKey!! throws a NullPointerException here, after
        // endStructure has already completed.
        return UsageResult(
            allowedMinutes = allowedMinutes, usedMinutes = usedMinutes, reservedMinutes = reservedMinutes, remainingMinutes = remainingMinutes, allowedScans = allowedScans, usedScans = usedScans, remainingScans = remainingScans, periodKey = periodKey!!
        )
    }
    /**
     * Eight entries in descriptor order: Int for indices 0 through 6 and String for period_key at
     * index 7.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        Int.serializer(), Int.serializer(), Int.serializer(),
        Int.serializer(), Int.serializer(), Int.serializer(),
        Int.serializer(), String.serializer()
    )
}
