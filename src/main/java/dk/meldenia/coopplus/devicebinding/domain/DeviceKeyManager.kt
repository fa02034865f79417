/*
 * Declares access to a device key pair: presence, public key, alias, signing, and removing or
 * clearing keys.
 */
package dk.meldenia.coopplus.devicebinding.domain

interface DeviceKeyManager {

    fun getDeviceName(): String

    fun hasKeyPair(): Boolean
    val publicKey: String
    val alias: String

    fun sign2(data: ByteArray): SigningResult
    fun removeKey()

    fun clearKeys()
}
