/*
 * Builds the per-user key store alias and gives subclasses lookup, deletion and retrieval of the
 * private key entry stored under it. Each access to keyStore loads a new key store instance, so no
 * key store state is kept between calls.
 */
package dk.meldenia.coopplus.devicebinding.data.crypto

import java.security.KeyStore
import java.security.KeyStoreException
import java.util.Collections
import timber.log.Timber

abstract class AndroidKeyStoreManager(private val userId: String) {

    companion object {
        private const val KEYSTORE_DEFAULT = "AndroidKeyStore"
        private const val ALIAS_PREFIX = "app.devicebinding.keypair."
    }

    private val keyStore: KeyStore
        get() = KeyStore.getInstance(KEYSTORE_DEFAULT).apply { load(null) }

    val alias: String
        get() = "$ALIAS_PREFIX$userId"

    protected fun containsAlias(): Boolean {
        return Collections.list(keyStore.aliases()).contains(alias)
    }

    /**
     * Key store failures are only logged, so callers cannot tell whether the deletion succeeded.
     */
    protected fun deleteKeyPair() = try {
        keyStore.deleteEntry(alias)
        Timber.d("Keystore alias: $alias deleted")
    } catch (e: KeyStoreException) {
        Timber.e(e, "Failed deleting keystore")
    }

    /**
     * A missing alias also ends in the exception below, because getEntry then returns null and
     * falls to the else branch.
     */
    protected fun getPrivateKeyEntry(): KeyStore.PrivateKeyEntry =
        when (val entry = keyStore.getEntry(alias, null)) {
            is KeyStore.PrivateKeyEntry -> entry
            else -> {
                Timber.d("Not an instance of a PrivateKeyEntry")
                throw Exception("KS entry with alias $alias is not an instance of a PrivateKeyEntry")
            }
        }
}
