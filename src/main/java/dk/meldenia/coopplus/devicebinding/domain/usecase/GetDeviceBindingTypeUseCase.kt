/*
 * Decides whether and how strongly to prompt for device binding. A prompt is considered only when
 * no binding exists, a card expiry is stored and the reminder time has passed. The feature toggles
 * then pick REQUIRED, RECOMMENDED or NONE.
 */
package dk.meldenia.coopplus.devicebinding.domain.usecase

import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingFeature
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingType
import dk.meldenia.coopplus.devicebinding.domain.WebServiceFeature
import dk.meldenia.coopplus.payment.data.card.CardExpirePrefs

class GetDeviceBindingTypeUseCase(private val featureManager: FeatureToggles, private val preferences: DeviceBindingStorage,
                                  private val checkDeviceBindingExistsUseCase: CheckDeviceBindingExistsUseCase,
                                  private val paymentPreferences: CardExpirePrefs) {

    /**
     * Any non-empty stored card-expiry value counts as having a payment card.
     */
    private fun hasPaymentCard() : Boolean {
        val cardDetails  =  paymentPreferences.cardExpire
        return !cardDetails.isNullOrEmpty()
    }



    /**
     * True once the current time is past the stored sync time, which DeviceBindingReminderPolicy
     * moves ahead to delay the prompt.
     */
    private fun isExpired(): Boolean {
        return System.currentTimeMillis() > preferences.getLastSyncTime()
    }


    fun getDeviceBindingType(): DeviceBindingType {
        return if (!checkDeviceBindingExistsUseCase.hasDeviceBinding() && hasPaymentCard() && isExpired()) {
            when {
                // The web-service toggle is checked first, so with both toggles on the result is
                // REQUIRED.
                featureManager.isEnabled(WebServiceFeature) -> DeviceBindingType.REQUIRED
                featureManager.isEnabled(DeviceBindingFeature) -> DeviceBindingType.RECOMMENDED
                else -> DeviceBindingType.NONE
            }
        } else {
            DeviceBindingType.NONE
        }
    }
}
