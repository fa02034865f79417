/*
 * Reports the device as eligible only when the device-binding feature toggle is on and the key
 * manager already holds a key pair.
 */
package dk.meldenia.coopplus.devicebinding.domain.usecase

import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingFeature
import dk.meldenia.coopplus.devicebinding.domain.DeviceKeyManager

class IsDeviceBindingAvailableUseCase(
    private val cryptographyHandler: DeviceKeyManager,
    private val featureManager: FeatureToggles
) {

    fun isEligible() = featureManager.isEnabled(DeviceBindingFeature) && cryptographyHandler.hasKeyPair()
}
