package app.voice4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** `GET /auth/firebase/usage`: minutes and scans of the current period; only reserved_minutes may be missing. */
@Serializable
data class BridgeUsageDto(
    @SerialName("allowed_minutes")
    val allowedMinutes: Int,
    @SerialName("used_minutes")
    val usedMinutes: Int,
    @SerialName("reserved_minutes")
    val reservedMinutes: Int = 0,
    @SerialName("remaining_minutes")
    val remainingMinutes: Int,
    @SerialName("allowed_scans")
    val allowedScans: Int,
    @SerialName("used_scans")
    val usedScans: Int,
    @SerialName("remaining_scans")
    val remainingScans: Int,
    @SerialName("period_key")
    val periodKey: String,
)
