package app.auth

/** No signed-in account, or no usable ID token for it: the request is not sent. */
class AuthRequiredException : IllegalStateException("Logga in för att fortsätta.")
