package app.config

/** The voice backend's base URL as built in, and as the requests use it. */
data class BackendConfig(val rawBaseUrl: String, val resolvedBase: String)
