/*
 * Keeps the control-plane session in private SharedPreferences as JSON encrypted with AES-GCM,
 * under an AES key held in the Android keystore. saveSession and clearSession write to disk and
 * update the sessionFlow together. The flow starts with whatever session could be decrypted at
 * construction.
 */
package app.api

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.bridge.model.Session
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json

class SessionStore(context: Context) {
    private val prefs = context.getSharedPreferences("voxa_control_plane_session", Context.MODE_PRIVATE)
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Property initializers run in declaration order, so prefs and json must stay above this line,
     * because loadInitialSession reads both.
     */
    private val _sessionState = MutableStateFlow<Session?>(loadInitialSession())
    val sessionFlow: StateFlow<Session?> = _sessionState.asStateFlow()

    fun saveSession(session: Session) {
        val encoded = json.encodeToString(SessionBlob.serializer(), session.toBlob())
        // apply() writes in the background, but the flow is updated at once, so observers can see
        // the new session before it reaches disk.
        prefs.edit().putString(KEY_SESSION, encrypt(encoded)).apply()
        _sessionState.value = session
    }

    fun clearSession() {
        prefs.edit().remove(KEY_SESSION).apply()
        _sessionState.value = null
    }

    private fun loadInitialSession(): Session? {
        val encrypted = prefs.getString(KEY_SESSION, null) ?: return null
        // Any failure (bad Base64, a too-short blob, a failed GCM tag check, unreadable JSON)
        // yields null, so an unreadable session starts the app logged out.
        return runCatching {
            json.decodeFromString(SessionBlob.serializer(), decrypt(encrypted)).toSession()
        }.getOrNull()
    }

    // Stored format: Base64(IV || ciphertext with GCM tag).
    private fun encrypt(plainText: String): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is passed. The key requires randomized encryption, so the provider generates a
        // fresh IV, which is then read back through cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey())
        val cipherText = cipher.doFinal(plainText.toByteArray())
        val combined = cipher.iv + cipherText
        return Base64.encodeToString(combined, Base64.NO_WRAP)
    }

    private fun decrypt(encodedText: String): String {
        val combined = Base64.decode(encodedText, Base64.NO_WRAP)
        // Must hold more than the IV and the 16-byte authentication tag.
        require(combined.size > GCM_IV_LENGTH + GCM_TAG_LENGTH / 8) { "Encrypted session is invalid." }
        val iv = combined.copyOfRange(0, GCM_IV_LENGTH)
        val cipherText = combined.copyOfRange(GCM_IV_LENGTH, combined.size)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // GCMParameterSpec takes the tag length in bits. doFinal throws if the tag does not verify
        // against this key.
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(), GCMParameterSpec(GCM_TAG_LENGTH, iv))
        return String(cipher.doFinal(cipherText))
    }

    private companion object {
        /**
         * Renaming this preference key leaves stored sessions unread, which signs users out.
         */
        const val KEY_SESSION = "session_v1"
        const val KEYSTORE_ALIAS = "voxa_control_plane_session_key"
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
        const val GCM_IV_LENGTH = 12
        const val GCM_TAG_LENGTH = 128

        fun getOrCreateSecretKey(): SecretKey {
            // A keystore must be loaded before use; the AndroidKeyStore takes null here.
            val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
            val existingKey = keyStore.getKey(KEYSTORE_ALIAS, null)
            if (existingKey != null) return existingKey as SecretKey

            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
            val spec = KeyGenParameterSpec.Builder(
                KEYSTORE_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setRandomizedEncryptionRequired(true)
                .build()
            // The spec allows only GCM without padding for both encryption and decryption,
            // matching the "AES/GCM/NoPadding" transformation used above.
            keyGenerator.init(spec)
            return keyGenerator.generateKey()
        }
    }
}
