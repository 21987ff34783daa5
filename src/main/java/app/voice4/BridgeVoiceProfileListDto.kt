/*
 * Holds a list of voice profiles for serialization, using an empty list when the profiles key is
 * absent.
 */
package app.voice4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
public data class BridgeVoiceProfileListDto(val profiles: List<BridgeVoiceProfileDto> = emptyList()) {
    // Bit 0 of seen0 tells whether "profiles" was present in the input.
    constructor(seen0: Int, profiles: List<BridgeVoiceProfileDto>?) : this(
        if (seen0 and 1 == 0) emptyList() else profiles!!,
    )

    /**
     * Slot 0 serializes profiles as a list through BridgeVoiceProfileDtoSerializer.
     */
    public companion object {
        @JvmField
        val childSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(BridgeVoiceProfileDtoSerializer))
    }
}
