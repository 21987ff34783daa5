package app.util

import app.bridge.model.AuthGateway

/** The signed-in user's Firebase ID token, or null when no one is signed in. */
suspend fun awaitToken(auth: AuthGateway): String? = auth.fetchIdToken(false)
