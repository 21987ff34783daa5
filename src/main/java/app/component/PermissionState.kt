package app.component

/** Where the microphone permission stands, as MainActivity reads it. */
sealed interface PermissionState {
    data object Granted : PermissionState
    data object Denied : PermissionState
    data object PermanentlyDenied : PermissionState
    data object NotRequested : PermissionState
}
