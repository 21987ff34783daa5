package app.bridge.model

/** The call (or preparation) that runs now; a newer one replaces it under a new id. */
data class ActiveCall(val callId: String)
