/*
 * Converts BackendVoiceCloneResponse to and from any kotlinx.serialization format, one element at
 * a time. The descriptor lists seven elements in constructor order, and deserialize, serialize and
 * childSerializers all use those same indices 0 to 6. deserialize reads elements in whatever order
 * the decoder returns them and records each one in a bit mask. It then rejects input that lacks a
 * required element before it builds the object. serialize always writes success and safe_message,
 * and writes the five nullable ids only when they are non-null or the format asks for defaults.
 */
package app.voice4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BackendVoiceCloneResponseSerializer : GeneratedSerializer<BackendVoiceCloneResponse> {
    /**
     * The element count of 7 must match the index range handled in deserialize and serialize and
     * the length of childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.nortador.premium.data.provider.BackendVoiceCloneResponse", this, 7)
        .apply {
            // The second argument marks an element optional. success and safe_message pass false,
            // which makes them required, because the class gives them no defaults.
            addElement("success", false)
            addElement("voice_id", true)
            addElement("voice_profile_id", true)
            addElement("provider_voice_id", true)
            addElement("provider_name", true)
            addElement("audit_id", true)
            addElement("safe_message", false)
        }
    /**
     * The optional locals start at null, the class defaults, so absent ids stay null. false and ""
     * are only placeholders, replaced by decoding or rejected by the mask check. Bit n of seen is
     * set once element n is read.
     */
    override fun deserialize(decoder: Decoder): BackendVoiceCloneResponse { val d=decoder.beginStructure(descriptor); var seen=0; var success=false;var voiceId=null as String?;var profile=null as String?;var provider=null as String?;var providerName=null as String?;var audit=null as String?;var safe=""
        // decodeElementIndex returns the index of the next element, or -1 when the structure is
        // done. For input with only success and safe_message, seen ends as 0x1 or 0x40, which is
        // 0x41.
        while(true){ when(val i=d.decodeElementIndex(descriptor)){0->{success=d.decodeBooleanElement(descriptor,0); seen=seen or 0x1}
        1->{voiceId=d.decodeNullableSerializableElement(descriptor,1,String.serializer(),voiceId); seen=seen or 0x2}
        2->{profile=d.decodeNullableSerializableElement(descriptor,2,String.serializer(),profile); seen=seen or 0x4}
        3->{provider=d.decodeNullableSerializableElement(descriptor,3,String.serializer(),provider); seen=seen or 0x8}
        4->{providerName=d.decodeNullableSerializableElement(descriptor,4,String.serializer(),providerName); seen=seen or 0x10}
        5->{audit=d.decodeNullableSerializableElement(descriptor,5,String.serializer(),audit); seen=seen or 0x20}
        6->{safe=d.decodeStringElement(descriptor,6); seen=seen or 0x40}
        -1->break
        else->throw UnknownFieldException(i) } }
        // After the structure closes, the mask is tested against 0x41, the bits for indices 0 and
        // 6. Input without safe_message leaves seen at 0x01, and 0x01 and 0x41 gives 0x01, which
        // is not 0x41, so the missing-field exception is thrown.
        d.endStructure(descriptor)
        // "success" and "safe_message" are required
        if((seen and 0x41)!=0x41) throwMissingFieldException(seen,0x41,descriptor)
        return BackendVoiceCloneResponse(success,voiceId,profile,provider,providerName,audit,safe)
    }
    /**
     * Entries are in descriptor index order, and the five id slots are wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(),String.serializer().nullable,String.serializer().nullable,String.serializer().nullable,String.serializer().nullable,String.serializer().nullable,String.serializer())
    /**
     * A null id is omitted unless the format requests defaults, and an omitted id decodes back to
     * null, so the value round-trips.
     */
    override fun serialize(encoder: Encoder, value: BackendVoiceCloneResponse) { val e=encoder.beginStructure(descriptor); e.encodeBooleanElement(descriptor,0,value.success); if(e.shouldEncodeElementDefault(descriptor,1)||value.voiceId!=null) e.encodeNullableSerializableElement(descriptor,1,String.serializer(),value.voiceId)
        if(e.shouldEncodeElementDefault(descriptor,2)||value.voiceProfileId!=null) e.encodeNullableSerializableElement(descriptor,2,String.serializer(),value.voiceProfileId)
        if(e.shouldEncodeElementDefault(descriptor,3)||value.providerVoiceId!=null) e.encodeNullableSerializableElement(descriptor,3,String.serializer(),value.providerVoiceId)
        if(e.shouldEncodeElementDefault(descriptor,4)||value.providerName!=null) e.encodeNullableSerializableElement(descriptor,4,String.serializer(),value.providerName)
        if(e.shouldEncodeElementDefault(descriptor,5)||value.auditId!=null) e.encodeNullableSerializableElement(descriptor,5,String.serializer(),value.auditId)
        // safe_message is written unconditionally because reading requires it.
        e.encodeStringElement(descriptor,6,value.safeMessage); e.endStructure(descriptor)
    }
}
