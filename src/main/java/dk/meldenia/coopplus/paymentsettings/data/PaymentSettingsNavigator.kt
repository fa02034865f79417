/*
 * Publishes navigation directions for the payment settings screens through one relay, which the
 * base host reads from observeDestinations. Each navigate method pushes a single direction into
 * that relay. Back navigation and pin code results go through the base host's back stack and the
 * shared setResult helper.
 */
package dk.meldenia.coopplus.paymentsettings.data

import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.paymentsettings.PaymentSettingsDirections
import dk.meldenia.coopplus.paymentsettings.creditcard.CreditCardEndpoint
import dk.meldenia.coopplus.paymentsettings.pin.PinCodeType
import io.reactivex.Observable

class PaymentSettingsNavigator(
    activityEngine: ActivityTracker
) : BaseNavigationHost() {

    /**
     * A PublishRelay does not replay, so directions pushed while nothing observes are lost.
     */
    private val resultRelay = PublishRelay.create<NavDirections>()

    fun navigateToHome() {
        resultRelay.accept(PaymentSettingsDirections.finishPinCodeChange())
    }

    /**
     * Writes under the same key that changePinCodeResult reads.
     */
    fun setChangePinCodeResult(resultCode: Int, error: AppError? = null) =
        setResult("PaymentSettings.KEY_CHANGE_PIN_CODE_RESULT", resultCode, error)

    fun navigateToPinCode(pinCodeType: PinCodeType) {
        resultRelay.accept(PaymentSettingsDirections.toChangePinCodeScreen(pinCodeType))
    }

    fun navigateToCreditCard(endpoint: CreditCardEndpoint) {
        resultRelay.accept(PaymentSettingsDirections.toCreditCardScreen(endpoint))
    }

    fun navigateToSettings() {
        resultRelay.accept(PaymentSettingsDirections.toPinCodeChangedScreen())
    }

    fun navigateBack() {
        shouldPopBackStack()
    }

    override fun observeDestinations(): Observable<NavDirections> = resultRelay

}
