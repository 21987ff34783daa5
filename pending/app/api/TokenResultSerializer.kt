/*
 * Encodes and decodes TokenResult under its snake_case keys, with token_type as the one optional
 * element. serialize leaves token_type out when it equals "Bearer" unless defaults are encoded.
 * deserialize fills "Bearer" back in when the key is absent, so that default survives a round trip
 * either way. Every other element is tracked in a bit mask and checked once the structure ends.
 */
package app.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

// Element indices follow the descriptor's order; all but token_type are required.
@OptIn(InternalSerializationApi::class)
internal object TokenResultSerializer : kotlinx.serialization.internal.GeneratedSerializer<TokenResult> {
    override val descriptor = PluginGeneratedSerialDescriptor("com.nortador.premium.data.control.TokenResult", this, 5).apply {
        addElement("access_token", false)
        addElement("token_type", true)
        addElement("expires_in", false)
        addElement("refresh_token", false)
        addElement("scope", false)
    }
    override fun serialize(encoder: Encoder, value: TokenResult) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        c.encodeStringElement(desc, 0, value.accessToken)
        if (c.shouldEncodeElementDefault(desc, 1) || value.tokenType != "Bearer") c.encodeStringElement(desc, 1, value.tokenType)
        c.encodeLongElement(desc, 2, value.expiresIn)
        c.encodeStringElement(desc, 3, value.refreshToken)
        c.encodeStringElement(desc, 4, value.scope)
        c.endStructure(desc)
    }
    override fun deserialize(decoder: Decoder): TokenResult {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        var seen = 0
        var accessToken: String? = null
        var tokenType: String? = null
        // expiresIn has no null state, so its presence is judged only by bit 4 of seen, never by
        // its value.
        var expiresIn = 0L
        var refreshToken: String? = null
        var scope: String? = null
        while (true) {
            when (val i = c.decodeElementIndex(desc)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
                0 -> { accessToken = c.decodeStringElement(desc, 0); seen = seen or 1 }
                1 -> { tokenType = c.decodeStringElement(desc, 1); seen = seen or 2 }
                2 -> { expiresIn = c.decodeLongElement(desc, 2); seen = seen or 4 }
                3 -> { refreshToken = c.decodeStringElement(desc, 3); seen = seen or 8 }
                4 -> { scope = c.decodeStringElement(desc, 4); seen = seen or 0x10 }
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        c.endStructure(desc)
        // 29 is 0b11101, with bits for access_token, expires_in, refresh_token and scope but not
        // token_type. Input lacking only refresh_token gives seen = 23; 23 and 29 is 21, not 29,
        // so the check throws.
        if ((seen and 29) != 29) throwMissingFieldException(seen, 29, desc)
        return TokenResult(
            accessToken = accessToken!!, tokenType = tokenType ?: "Bearer", expiresIn = expiresIn, refreshToken = refreshToken!!, scope = scope!!
        )
    }
    /**
     * The order matches the descriptor, with the Long serializer at index 2 for expires_in.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), Long.serializer(),
        String.serializer(), String.serializer()
    )
}
