/*
 * Serializable body with a single action string under the key action.
 */
package app.voice4

import kotlinx.serialization.Serializable

@Serializable
data class BridgeControlPayload(val action: String)
