/*
 * Minute and scan quotas for one period, with used, reserved and remaining counts, keyed by
 * periodKey.
 */
package app.bridge.model

data class ControlPlaneUsage(
    val allowedMinutes: Int,
    val usedMinutes: Int,
    val reservedMinutes: Int,
    val remainingMinutes: Int,
    val allowedScans: Int,
    val usedScans: Int,
    val remainingScans: Int,
    val periodKey: String,
)
