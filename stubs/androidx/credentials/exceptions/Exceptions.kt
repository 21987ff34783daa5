// Stand-ins for androidx.credentials' exceptions (see CredentialManager).
package androidx.credentials.exceptions

/**
 * Open and untyped here; androidx's is abstract.
 */
open class GetCredentialException(message: String?) : Exception(message)

class NoCredentialException(message: String? = null) : GetCredentialException(message)

class GetCredentialCancellationException(message: String? = null) : GetCredentialException(message)
