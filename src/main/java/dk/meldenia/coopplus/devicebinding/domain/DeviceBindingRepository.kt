/*
 * Declares asynchronous operations for creating a key, registering a device and signing a digest,
 * each returned as an RxJava Single.
 */
package dk.meldenia.coopplus.devicebinding.domain

import io.reactivex.Single

interface DeviceBindingRepository {

    fun createKey(alias: String, algorithm: SupportedKeyAlgorithm, deviceName: String): Single<KeyCreationResult>

    fun createDevice(instanceId: String, manufacturer: String, model: String, osName: String, osVersion: String, appVersion: String): Single<DeviceCreationResult>
    fun signDigest(keyId: String, digest: String): Single<String?>
}
