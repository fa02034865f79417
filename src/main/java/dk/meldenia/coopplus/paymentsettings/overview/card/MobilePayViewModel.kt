/*
 * Exposes MobilePay availability, installation and the feature flag to data binding, and reads the
 * gateway on every access rather than caching. A toggle updates the gateway first and then sends a
 * change notification for the mobilePayEnabled id. Opening the store page is left to the host
 * through MobilePayCommands.openUrl.
 */
package dk.meldenia.coopplus.paymentsettings.overview.card

import androidx.databinding.BaseObservable
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway
import dk.meldenia.coopplus.paymentsettings.PaymentSettingsBR

class MobilePayViewModel(
    private val commandHandler: MobilePayCommands,
    private val mobilePayManager: MobilePayGateway,
    private val featureEnabled: Boolean
) : BaseObservable() {

    val isMobilePayAvailable: Boolean
        get() = mobilePayManager.isMobilePayEnabled()

    val isMobilePayInstalled: Boolean
        get() = mobilePayManager.isMobilePayInstalled()

    val isFeatureEnabled: Boolean
        get() = featureEnabled

    fun openMobilePayStore() {
        commandHandler.openUrl("https://play.google.com/store/apps/details?id=dk.danskebank.mobilepay")
    }

    fun setMobilePayEnabled(value: Boolean) {
        mobilePayManager.setMobilePayEnabled(value)
        notifyPropertyChanged(PaymentSettingsBR.mobilePayEnabled)
    }

    interface MobilePayCommands {
        fun openUrl(url: String)
    }
}
