// Stand-ins for the Google ID credential types, which are not served here (see CredentialManager).
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CredentialOption

/** A Google ID request; the stand-in credential manager answers every request alike. */
class GetGoogleIdOption private constructor() : CredentialOption() {
    class Builder {
        fun setServerClientId(id: String) = this
        fun setFilterByAuthorizedAccounts(filter: Boolean) = this
        fun setAutoSelectEnabled(enabled: Boolean) = this
        fun build() = GetGoogleIdOption()
    }
}

class GoogleIdTokenCredential private constructor(val idToken: String) {
    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"

        @JvmStatic
        fun createFrom(data: Bundle) = GoogleIdTokenCredential(data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN").orEmpty())
    }
}
