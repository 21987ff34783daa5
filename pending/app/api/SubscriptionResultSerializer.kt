/*
 * Encodes and decodes SubscriptionResult by element index against a seven-element descriptor.
 * serialize always writes the five required fields. It writes the two nullable ones only when they
 * are non-null or when the format asks for defaults. deserialize reads elements in whatever order
 * the decoder reports them and records each one in a bit mask. After the structure ends, it
 * rejects the input if any of the first five elements is absent. childSerializers must list the
 * element serializers in the same order as the descriptor.
 */
package app.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

// Element indices follow the descriptor's order; elements 0..4 are required.
@OptIn(InternalSerializationApi::class)
internal object SubscriptionResultSerializer : kotlinx.serialization.internal.GeneratedSerializer<SubscriptionResult> {
    /**
     * The element count of 7 and the order of the addElement calls fix the indices used by every
     * encode and decode call below. The boolean argument marks an element as optional.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("com.nortador.premium.data.control.SubscriptionResult", this, 7).apply {
        addElement("id", false)
        addElement("product_id", false)
        addElement("plan", false)
        addElement("status", false)
        addElement("auto_renewing", false)
        addElement("valid_until", true)
        addElement("latest_notification", true)
    }
    override fun serialize(encoder: Encoder, value: SubscriptionResult) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        c.encodeStringElement(desc, 0, value.id)
        c.encodeStringElement(desc, 1, value.product_id)
        c.encodeStringElement(desc, 2, value.plan)
        c.encodeStringElement(desc, 3, value.status)
        c.encodeBooleanElement(desc, 4, value.auto_renewing)
        // Skipping null optional fields keeps them out of the output, and deserialize restores
        // them as null because its locals start at null.
        if (c.shouldEncodeElementDefault(desc, 5) || value.valid_until != null) c.encodeNullableSerializableElement(desc, 5, String.serializer(), value.valid_until)
        if (c.shouldEncodeElementDefault(desc, 6) || value.latest_notification != null) c.encodeNullableSerializableElement(desc, 6, String.serializer(), value.latest_notification)
        c.endStructure(desc)
    }
    override fun deserialize(decoder: Decoder): SubscriptionResult {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        var seen = 0
        var id: String? = null
        var productId: String? = null
        var plan: String? = null
        var status: String? = null
        var autoRenewing = false
        var validUntil: String? = null
        var latestNotification: String? = null
        while (true) {
            when (val i = c.decodeElementIndex(desc)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
                0 -> { id = c.decodeStringElement(desc, 0); seen = seen or 1 }
                1 -> { productId = c.decodeStringElement(desc, 1); seen = seen or 2 }
                2 -> { plan = c.decodeStringElement(desc, 2); seen = seen or 4 }
                3 -> { status = c.decodeStringElement(desc, 3); seen = seen or 8 }
                4 -> { autoRenewing = c.decodeBooleanElement(desc, 4); seen = seen or 0x10 }
                5 -> { validUntil = c.decodeNullableSerializableElement(desc, 5, String.serializer(), validUntil); seen = seen or 0x20 }
                6 -> { latestNotification = c.decodeNullableSerializableElement(desc, 6, String.serializer(), latestNotification); seen = seen or 0x40 }
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        c.endStructure(desc)
        // 31 covers bits 0 through 4, one bit per required element. For example, input carrying
        // everything but status yields seen = 0x17 (23); 23 and 31 is 23, not 31, so a
        // missing-field exception is thrown before any !! below can run.
        if ((seen and 31) != 31) throwMissingFieldException(seen, 31, desc)
        return SubscriptionResult(
            id = id!!, product_id = productId!!, plan = plan!!, status = status!!, auto_renewing = autoRenewing, valid_until = validUntil, latest_notification = latestNotification
        )
    }
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer(),
        String.serializer(), Boolean.serializer(), String.serializer().nullable,
        String.serializer().nullable
    )
}
