package keystore

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the device's "AndroidKeyStore" (Robolectric has none): a JCA provider that keeps
 * secret keys in memory under their alias and generates AES keys from a KeyGenParameterSpec.
 * [install] registers it once; the app's own crypto code then runs unchanged.
 */
class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "In-memory stand-in for AndroidKeyStore") {
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * Private keys fail this cast; the real keystore stores them with their chain.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key as SecretKey }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var bits = 256
        private var random = SecureRandom()

        // Read by name, so the spec may come from any class loader's android.jar.
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Purposes, block modes, padding and authentication rules in the spec are ignored.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 }?.let { bits = it }
            random?.let { this.random = it }
        }

        override fun engineInit(random: SecureRandom) = throw UnsupportedOperationException("KeyGenParameterSpec krävs")
        override fun engineInit(keysize: Int, random: SecureRandom) = throw UnsupportedOperationException("KeyGenParameterSpec krävs")

        override fun engineGenerateKey(): SecretKey {
            // Unlike keystore keys, this plain spec exposes its key bytes.
            val key = SecretKeySpec(ByteArray(bits / 8).also(random::nextBytes), "AES")
            keys[alias ?: error("KeyGenParameterSpec krävs")] = key
            return key
        }
    }

    companion object {
        /**
         * Process-wide and in memory only, unlike the real keystore, which keeps keys on the
         * device.
         */
        private val keys = ConcurrentHashMap<String, SecretKey>()

        @JvmStatic
        fun install() {
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}
