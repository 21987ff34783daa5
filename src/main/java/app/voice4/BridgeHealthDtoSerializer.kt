/*
 * Converts BridgeHealthDto to and from eight elements, and the descriptor marks every one of them
 * optional. Deserialize starts each field at a default, overwrites whatever elements the input
 * supplies, and never checks for missing ones. Serialize compares each field against that same
 * default and skips the field unless it differs or the encoder encodes defaults. An omitted
 * element therefore decodes back to the value it had.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.voice4

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.StringSerializer

object BridgeHealthDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<BridgeHealthDto> {
    /**
     * Element order fixes indices 0 to 7, and the when branches in deserialize and the encode
     * calls in serialize rely on those indices.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.nortador.premium.data.provider.BridgeHealthDto", this, 8).also {
            it.addElement("support_case_linking_version", true)
            it.addElement("route_configured", true)
            it.addElement("route_kind", true)
            it.addElement("media_public_url_configured", true)
            it.addElement("stt_configured", true)
            it.addElement("tts_configured", true)
            it.addElement("llm_configured", true)
            it.addElement("safe_message", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // route_kind, at index 2, is the only nullable element.
        val routeKindSerializer = StringSerializer.nullable
        return arrayOf(
            IntSerializer,
            BooleanSerializer,
            routeKindSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            StringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): BridgeHealthDto {
        val composite = decoder.beginStructure(descriptor)
        // All elements are optional; missing ones keep these defaults.
        var supportCaseLinkingVersion = 0
        var routeConfigured = false
        var routeKind: String? = null
        var mediaPublicUrlConfigured = false
        var sttConfigured = false
        var ttsConfigured = false
        var llmConfigured = false
        var safeMessage = ""
        var reading = true
        // The loop ends only on DECODE_DONE. No presence mask is kept, because any element may be
        // absent, and an index outside 0 to 7 throws UnknownFieldException.
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> supportCaseLinkingVersion = composite.decodeIntElement(descriptor, 0)
                1 -> routeConfigured = composite.decodeBooleanElement(descriptor, 1)
                2 -> routeKind = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, routeKind)
                3 -> mediaPublicUrlConfigured = composite.decodeBooleanElement(descriptor, 3)
                4 -> sttConfigured = composite.decodeBooleanElement(descriptor, 4)
                5 -> ttsConfigured = composite.decodeBooleanElement(descriptor, 5)
                6 -> llmConfigured = composite.decodeBooleanElement(descriptor, 6)
                7 -> safeMessage = composite.decodeStringElement(descriptor, 7)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return BridgeHealthDto(
            supportCaseLinkingVersion,
            routeConfigured,
            routeKind,
            mediaPublicUrlConfigured,
            sttConfigured,
            ttsConfigured,
            llmConfigured,
            safeMessage,
        )
    }

    /**
     * Each condition tests a field against the same default that deserialize starts from. For
     * example, if routeConfigured is false and defaults are off, route_configured is left out, and
     * decoding yields false again.
     */
    override fun serialize(encoder: Encoder, value: BridgeHealthDto) {
        val composite = encoder.beginStructure(descriptor)
        // A version of 0 is omitted, so a version of 0 and a missing element read back the same.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.supportCaseLinkingVersion != 0) {
            composite.encodeIntElement(descriptor, 0, value.supportCaseLinkingVersion)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.routeConfigured) {
            composite.encodeBooleanElement(descriptor, 1, value.routeConfigured)
        }
        // A null routeKind is omitted rather than written as null, unless defaults are encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.routeKind != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.routeKind)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.mediaPublicUrlConfigured) {
            composite.encodeBooleanElement(descriptor, 3, value.mediaPublicUrlConfigured)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.sttConfigured) {
            composite.encodeBooleanElement(descriptor, 4, value.sttConfigured)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.ttsConfigured) {
            composite.encodeBooleanElement(descriptor, 5, value.ttsConfigured)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.llmConfigured) {
            composite.encodeBooleanElement(descriptor, 6, value.llmConfigured)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.safeMessage != "") {
            composite.encodeStringElement(descriptor, 7, value.safeMessage)
        }
        composite.endStructure(descriptor)
    }
}
