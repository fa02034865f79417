/*
 * Creates, uses and deletes a per-user elliptic-curve key pair in the Android key store for device
 * binding. removeKey generates the pair under the inherited alias, publicKey exports it as PEM
 * text, and sign2 signs request bodies with SHA-256 ECDSA. The last two throw if no private key
 * entry exists yet, so the pair must be generated first.
 */
package dk.meldenia.coopplus.devicebinding.data.crypto

import android.annotation.SuppressLint
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import dk.meldenia.coopplus.devicebinding.domain.DeviceKeyManager
import dk.meldenia.coopplus.devicebinding.domain.SigningResult
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import timber.log.Timber

internal class DeviceKeySigner(
    private val strongBoxRequired: Boolean,
    userId: String,
) :
    AndroidKeyStoreManager(userId),
    DeviceKeyManager {
    override val publicKey: String
        get() {
            val keyStoreEntry = getPrivateKeyEntry()
            // Re-encoding through KeyFactory gives the X.509 SubjectPublicKeyInfo DER bytes, which
            // are then Base64-encoded and wrapped in PEM markers.
            val x509key =
                KeyFactory
                    .getInstance(KeyProperties.KEY_ALGORITHM_EC)
                    .generatePublic(X509EncodedKeySpec(keyStoreEntry.certificate.publicKey.encoded))
                    .encoded
            return with(x509key.toBase64().toPem()) {
                Timber.d("Public key pem: $this")
                this
            }
        }

    @SuppressLint("NewApi")
    override fun removeKey() {
        // Generates a new EC pair under the alias. The key store keeps the private key, so the
        // returned pair is only used for logging.
        val keyPairGenerator =
            KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, ANDROID_KEYSTORE)
        val parameterSpecBuilder =
            KeyGenParameterSpec
                .Builder(
                    alias,
                    KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY,
                )
        // When requested, key generation needs StrongBox hardware and fails on devices that lack
        // it.
        if (strongBoxRequired) {
            parameterSpecBuilder.applyStrongBox()
        }

        parameterSpecBuilder.setDigests(KeyProperties.DIGEST_SHA256)

        keyPairGenerator.initialize(parameterSpecBuilder.build())

        val keyPair = keyPairGenerator.generateKeyPair()
        Timber.d("KeyPair generated with algorithm: ${keyPair.private.algorithm}")
    }

    override fun hasKeyPair(): Boolean = containsAlias()

    override fun sign2(body: ByteArray): SigningResult {
        val entry = getPrivateKeyEntry()

        val signature =
            Signature.getInstance(SIGNATURE_ALGORITHM).run {
                initSign(entry.privateKey)
                update(body)
                sign()
            }

        // The ECDSA signature bytes are returned as Base64, together with MESSAGE_DIGEST, which
        // names the SHA-256 hash inside SIGNATURE_ALGORITHM.
        val signedDigest: String = signature.toBase64()

        Timber.d("Signed digest: $signedDigest")
        return SigningResult(signedDigest, MESSAGE_DIGEST)
    }

    override fun getDeviceName(): String = KeyProperties.KEY_ALGORITHM_EC

    override fun clearKeys() = deleteKeyPair()

    private fun KeyGenParameterSpec.Builder.applyStrongBox(): KeyGenParameterSpec.Builder =
        setIsStrongBoxBacked(strongBoxRequired)

    private companion object {
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
        const val SIGNATURE_ALGORITHM = "SHA256withECDSA"
        const val MESSAGE_DIGEST = "SHA-256"
    }
}
