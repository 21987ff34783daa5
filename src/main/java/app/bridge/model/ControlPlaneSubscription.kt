package app.bridge.model

/** A store subscription as the control plane records it. */
data class ControlPlaneSubscription(
    val id: String,
    val productId: String,
    val plan: String,
    val status: String,
    val autoRenewing: Boolean,
    val validUntil: String?,
    val latestNotification: String?,
)
