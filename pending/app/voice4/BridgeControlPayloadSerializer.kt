/*
 * Serializable action payload, encoded under a fixed fully qualified serial name.
 */
package app.voice4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.nortador.premium.data.provider.BridgeControlPayload")
private data class BridgeControlPayload(val action: String)
