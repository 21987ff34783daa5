/*
 * Encrypts voice profile bytes with an AES-GCM key held in the Android keystore and writes them to
 * .vpf files under no-backup storage. It also checks that a given path names such a file, and
 * derives a hashed device identifier. The key is created on first use and found again later by its
 * fixed alias, so all instances and calls share it.
 */
package app.archive

import android.content.Context
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.io.File
import java.security.KeyStore
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class VoiceProfileStore(val context: Context) {
    fun encryptToFile(name: String, bytes: ByteArray): String {
        // No IV is passed to init, so the cipher picks a fresh one on each call, as the key's
        // randomized-encryption setting requires; the output of doFinal includes the GCM
        // authentication tag.
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
        val payload = cipher.doFinal(bytes)
        val directory = File(context.noBackupFilesDir, "voice_profiles").apply { mkdirs() }
        val output = File(directory, "$name.vpf")
        // File layout: IV length (one byte), IV, ciphertext.
        output.outputStream().use { stream ->
            stream.write(
                cipher.iv.size
            )
            // The length byte written just before this keeps only the low eight bits of iv.size,
            // so a reader must treat it as an unsigned value from 0 to 255.
            stream.write(
                cipher.iv
            )
            stream.write(
                payload
            )
        }
        return output.absolutePath
    }

    fun deviceOwnerId(): String {
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID,
        ) ?: throw IllegalStateException("Device identity is unavailable.")
        // The fixed prefix and the ANDROID_ID are hashed together, and only the 64-character
        // lowercase hex digest is returned; it stays the same for as long as ANDROID_ID does.
        return MessageDigest.getInstance("SHA-256").digest("voxa:$androidId".toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    fun resolveProfilePath(path: String): File {
        val directory =
            File(context.noBackupFilesDir, "voice_profiles").apply {
                mkdirs()
            }.canonicalFile
        val candidate = File(path).canonicalFile
        // Both paths are canonical, so ".." segments and symlinks are resolved before the
        // comparison. The file must sit directly in voice_profiles and end in .vpf, or
        // IllegalArgumentException is thrown. A name with no dot gives an empty extension and is
        // rejected.
        require(candidate.parentFile == directory && candidate.name.substringAfterLast('.', "") == "vpf") {
            "Voice profile path is outside protected storage."
        }
        return candidate
    }

    companion object {
        fun getOrCreateKey(): SecretKey {
            // Loading with null only opens the keystore. A key already under the alias is returned
            // as is; otherwise a new key is generated that allows only GCM without padding.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            keyStore.getKey(
                "ai_call_assistant_voice_profile_key",
                null
            )?.let { return it as SecretKey }
            val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            generator.init(
                KeyGenParameterSpec.Builder(
                    "ai_call_assistant_voice_profile_key",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(true)
                    .build(),
            )
            return generator.generateKey()
        }
    }
}
