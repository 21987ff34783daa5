package app.voice4

import kotlinx.serialization.Serializable

/** `POST …/instruction`: the user's instruction to the AI in the call. */
@Serializable
data class BridgeInstructionPayload(val text: String)
