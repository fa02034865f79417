/*
 * Removes the local device binding: it first writes through saveInstanceId with the key alias,
 * then clears the key manager's keys and logs it.
 */
package dk.meldenia.coopplus.devicebinding.domain.usecase

import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage
import dk.meldenia.coopplus.devicebinding.domain.DeviceKeyManager
import timber.log.Timber

class DeleteDeviceBindingUseCase(private val preferences: DeviceBindingStorage, private val cryptographyHandler: DeviceKeyManager) {

    fun deleteBinding() {
        preferences.saveInstanceId(cryptographyHandler.alias)

        cryptographyHandler.clearKeys()

        Timber.d("Device-binding deleted in prefs and keystore")
    }
}
