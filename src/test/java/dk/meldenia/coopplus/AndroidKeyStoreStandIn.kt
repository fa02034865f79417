package dk.meldenia.coopplus

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap

/**
 * Stands in for the device's Android keystore, which the host (Robolectric) does not have: a provider named
 * "AndroidKeyStore" whose KeyStore keeps its entries in memory, and whose EC KeyPairGenerator stores the pair
 * it makes under the alias of the KeyGenParameterSpec, as the device does. A new stand-in starts empty.
 */
class AndroidKeyStoreStandIn : Provider(NAME, "1.0", "In-memory stand-in for the Android keystore") {

    init {
        keyEntries.clear()
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyPairGenerator.EC", Generator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keyEntries[alias]?.first
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = keyEntries[alias]?.let { arrayOf(it.second) }
        override fun engineGetCertificate(alias: String): Certificate? = keyEntries[alias]?.second
        override fun engineGetCreationDate(alias: String): Date? = keyEntries[alias]?.let { Date() }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>) {
            keyEntries[alias] = key as PrivateKey to chain[0]
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keyEntries.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keyEntries.keys.toList())
        override fun engineContainsAlias(alias: String) = keyEntries.containsKey(alias)
        override fun engineSize() = keyEntries.size
        override fun engineIsKeyEntry(alias: String) = keyEntries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = keyEntries.entries.firstOrNull { it.value.second == cert }?.key
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}

        /** The device hands out its key entries without a password. */
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keyEntries[alias]?.let { KeyStore.PrivateKeyEntry(it.first, arrayOf(it.second)) }
    }

    class Generator : KeyPairGeneratorSpi() {
        private var alias: String? = null

        override fun initialize(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()

        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }

        override fun generateKeyPair(): KeyPair {
            // An EC generator of the host's providers (SunEC is not among them in the sandbox), not this one.
            val host = java.security.Security.getProviders("KeyPairGenerator.EC").first { it.name != NAME }
            val pair = KeyPairGenerator.getInstance("EC", host).apply { initialize(256) }.generateKeyPair()
            keyEntries[checkNotNull(alias)] = pair.private to PublicKeyCertificate(pair.public)
            return pair
        }
    }

    /** The device's self-signed certificate of a pair, as far as it is read: its public key. */
    private class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey) {}
        override fun verify(key: PublicKey, sigProvider: String) {}
        override fun toString() = "Certificate of $key"
        override fun getPublicKey() = key
    }

    companion object {
        const val NAME = "AndroidKeyStore"

        private val keyEntries = ConcurrentHashMap<String, Pair<PrivateKey, Certificate>>()
    }
}
