/*
 * Submits the device's public key to the backend for the stored device ID, then records the
 * returned key ID under the key manager's alias. The work runs inside defer, so the storage read,
 * key removal and request all happen at subscription time.
 */
package dk.meldenia.coopplus.devicebinding.domain.usecase

import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingRepository
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage
import dk.meldenia.coopplus.devicebinding.domain.DeviceKeyManager
import dk.meldenia.coopplus.devicebinding.domain.KeyCreationResult
import dk.meldenia.coopplus.devicebinding.domain.toSupportedKeyAlgorithm
import io.reactivex.Single
import timber.log.Timber

class CreateDeviceBindingKeyUseCase(
    private val deviceBindingRepository: DeviceBindingRepository,
    private val preferences: DeviceBindingStorage,
    private val cryptographyHandler: DeviceKeyManager
) {

    fun submitKey(): Single<KeyCreationResult> {
        // Deferred so a thrown exception reaches the subscriber as an error, rather than escaping
        // when the Single is built.
        return Single.defer {
            val deviceId = preferences.getStoredDeviceId()
            // Debug and test builds fail here; other builds only log the error and go on with the
            // empty device ID.
            if (deviceId.isEmpty()) {
                val exception = IllegalStateException("DeviceId can't be null whe creating and submitting key")
                if (AppInfo.isDebuggable() || AppInfo.isTesting()) {
                    throw exception
                } else {
                    Timber.e(exception)
                }
            }

            // Runs before publicKey is read for the request below.
            cryptographyHandler.removeKey()

            deviceBindingRepository.createKey(deviceId, cryptographyHandler.getDeviceName().toSupportedKeyAlgorithm(), cryptographyHandler.publicKey)
        }.doOnSuccess { preferences.storeEntry(cryptographyHandler.alias to it.keyId) }
    }
}
