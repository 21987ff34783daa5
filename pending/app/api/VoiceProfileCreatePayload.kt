@file:OptIn(InternalSerializationApi::class)

package app.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException

data class VoiceProfileCreatePayload(
    val name: String,
) {
    // Used by the serializer; fails when the required field was never decoded.
    constructor(seen: Int, name: String?) : this(
        run {
            // Bit 0 marks name as decoded; with seen 0 this throws before the cast on the
            // following line can fail on null.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, VoiceProfileCreatePayloadSerializer.descriptor)
            }
            name as String
        },
    )

    companion object
}
