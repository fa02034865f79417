package dk.meldenia.coopplus.devicebinding.domain

/**
 * Manages the device key pair. sign2 returns the digest together with its algorithm name.
 */
interface DeviceKeyManager {

    val deviceName: String

    fun hasKeyPair(): Boolean
    fun getPublicKey(): String
    fun getAlias(): String

    fun sign2(data: ByteArray): SigningResult
    fun removeKey()

    fun clearKeys()
}
