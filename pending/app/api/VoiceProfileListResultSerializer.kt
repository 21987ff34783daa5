/*
 * Reads and writes VoiceProfileListResult as a single element, profiles, using the serializer at
 * index 0 of VoiceProfileListResult.childSerializers in both directions. The list is typed as
 * List<Any> here, so the element type depends entirely on that serializer. Deserialize loops until
 * the decoder returns -1, then passes a one-bit presence mask with the list to the constructor.
 */
@file:OptIn(InternalSerializationApi::class)

package app.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object VoiceProfileListResultSerializer : GeneratedSerializer<VoiceProfileListResult> {
    override val descriptor: SerialDescriptor

    init {
        val packageSafe = PluginGeneratedSerialDescriptor("com.nortador.premium.data.control.VoiceProfileListResult", this, 1)
        packageSafe.addElement("profiles", false)
        this.descriptor = packageSafe
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: VoiceProfileListResult) {
        val desc = this.descriptor
        val encoder = encoder.beginStructure(desc)
        encoder.encodeSerializableElement(
            desc, 0,
            VoiceProfileListResult.childSerializers[0] as KSerializer<List<Any>>,
            value.profiles,
        )
        encoder.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): VoiceProfileListResult {
        val desc = this.descriptor
        val decoder = decoder.beginStructure(desc)
        // Set to 1 when profiles is read; otherwise it stays 0 and profiles stays null.
        var opCode = 0
        var profiles: List<Any>? = null
        var gotProfiles = true
        while (gotProfiles) {
            // Any index other than 0 and -1 fails with UnknownFieldException.
            val index = decoder.decodeElementIndex(desc)
            when (index) {
                -1 -> gotProfiles = false
                0 -> {
                    // Passing the current profiles as the previous value means a repeated element
                    // is decoded with the earlier list available to the serializer.
                    profiles = decoder.decodeSerializableElement(
                        desc, 0,
                        VoiceProfileListResult.childSerializers[0] as KSerializer<List<Any>>,
                        profiles,
                    )
                    opCode = opCode or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(desc)
        return VoiceProfileListResult(opCode, profiles)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(VoiceProfileListResult.childSerializers[0])
}
