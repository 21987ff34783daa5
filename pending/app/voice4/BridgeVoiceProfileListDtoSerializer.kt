/*
 * Serializes BridgeVoiceProfileListDto, a one-element wrapper around a list of profiles, by
 * reusing the list serializer the DTO's companion holds in childSerializers slot 0. Decoding
 * starts from an empty list, so a missing "profiles" key yields an empty list. Encoding leaves the
 * element out when the list is empty, unless the format asks for defaults.
 */
package app.voice4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object BridgeVoiceProfileListDtoSerializer : GeneratedSerializer<BridgeVoiceProfileListDto> {
    /**
     * "profiles" is optional because an absent key falls back to the empty list.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.nortador.premium.data.provider.BridgeVoiceProfileListDto", this, 1).apply { addElement("profiles", true) }
    override fun deserialize(decoder: Decoder): BridgeVoiceProfileListDto { val d=decoder.beginStructure(descriptor); val s=BridgeVoiceProfileListDto.childSerializers; var profiles=emptyList<BridgeVoiceProfileDto>()
        // The unchecked cast relies on slot 0 holding a serializer for a list of profile DTOs. Any
        // index other than 0 or -1 throws UnknownFieldException.
        while(true){ when(val i=d.decodeElementIndex(descriptor)){0->profiles=d.decodeSerializableElement(descriptor,0,s[0] as KSerializer<List<BridgeVoiceProfileDto>>,profiles); -1->break; else->throw UnknownFieldException(i)} }
        d.endStructure(descriptor); return BridgeVoiceProfileListDto(profiles)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BridgeVoiceProfileListDto.childSerializers[0])
    /**
     * The check compares by equality with emptyList(), so any empty List is skipped, whatever its
     * implementation.
     */
    override fun serialize(encoder: Encoder, value: BridgeVoiceProfileListDto) { val e=encoder.beginStructure(descriptor); val s=BridgeVoiceProfileListDto.childSerializers; if(e.shouldEncodeElementDefault(descriptor,0)||value.profiles!=emptyList<BridgeVoiceProfileDto>()) e.encodeSerializableElement(descriptor,0,s[0] as KSerializer<List<BridgeVoiceProfileDto>>,value.profiles); e.endStructure(descriptor) }
}
