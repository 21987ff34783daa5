// Stand-ins for the Google ID credential types, which are not served here (see CredentialManager).
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CredentialOption

class GetGoogleIdOption private constructor(val serverClientId: String, val filterByAuthorizedAccounts: Boolean) : CredentialOption() {
    class Builder {
        private var serverClientId = ""
        private var filter = true
        fun setServerClientId(id: String) = apply { serverClientId = id }
        fun setFilterByAuthorizedAccounts(filter: Boolean) = apply { this.filter = filter }
        fun setAutoSelectEnabled(enabled: Boolean) = this
        fun build() = GetGoogleIdOption(serverClientId, filter)
    }
}

class GoogleIdTokenCredential private constructor(val idToken: String) {
    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"

        @JvmStatic
        fun createFrom(data: Bundle) = GoogleIdTokenCredential(data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN").orEmpty())
    }
}
