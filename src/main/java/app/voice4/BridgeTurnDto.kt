/*
 * A serializable turn record in which every field has a default, so any field may be missing from
 * the decoded input.
 */
package app.voice4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.nortador.premium.data.provider.BridgeTurnDto")
data class BridgeTurnDto(
    val role: String = "",
    val text: String = "",
    val id: String? = null,
    val at: Double? = null,
    @SerialName("delivery_status")
    val deliveryStatus: String? = null,
)
