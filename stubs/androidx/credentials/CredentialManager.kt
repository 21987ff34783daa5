// Stand-in for androidx.credentials, which is not served here. It stands for a device with no
// Google account on it: every request ends with NoCredentialException, as on such a device.
package androidx.credentials

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.credentials.exceptions.NoCredentialException

class CredentialManager private constructor() {
    suspend fun getCredential(context: Activity, request: GetCredentialRequest): GetCredentialResponse =
        throw NoCredentialException("No credentials available")

    companion object {
        @JvmStatic
        fun create(context: Context) = CredentialManager()
    }
}

open class Credential(val type: String, val data: Bundle)

class CustomCredential(type: String, data: Bundle) : Credential(type, data)

open class CredentialOption

/**
 * This request drops its options, whereas androidx.credentials' GetCredentialRequest keeps them as
 * credentialOptions.
 */
class GetCredentialRequest(@Suppress("UNUSED_PARAMETER") credentialOptions: List<CredentialOption>)

class GetCredentialResponse(val credential: Credential)
