/*
 * Builds a signature value for a request body. It signs the body, looks up the key ID stored under
 * the key alias, and puts the digest algorithm and that key ID into a JSON SignatureMeta. The meta
 * and the digest are then joined into one string.
 */
package dk.meldenia.coopplus.devicebinding.domain.usecase

import com.google.gson.Gson
import dk.meldenia.coopplus.core.utils.extensions.encodeToBase64
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage
import dk.meldenia.coopplus.devicebinding.domain.DeviceKeyManager
import dk.meldenia.coopplus.devicebinding.domain.SignatureMeta
import dk.meldenia.coopplus.devicebinding.domain.toSupportedDigestAlgorithm

class DeviceBindingMetaEncoder(
    private val cryptographyHandler: DeviceKeyManager,
    private val preferences: DeviceBindingStorage,
    private val gson: Gson
) {

    fun encodeMetadata(body: ByteArray): String {
        val signatureResult = cryptographyHandler.sign2(body)
        val keyId = preferences.getStringValue(cryptographyHandler.alias)
        val meta = SignatureMeta(signatureResult.digestAlgorithm.toSupportedDigestAlgorithm(), keyId)
        val json = gson.toJson(meta)
        // Gives the Base64 of the JSON meta with surrounding whitespace trimmed, then a dot, then
        // the signature's digest.
        return "${json.encodeToBase64(2).trim()}.${signatureResult.digest}"
    }
}
