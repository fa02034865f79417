/*
 * Builds entry routes into the payment settings graph, each pairing a start destination with its
 * argument bundle.
 */
package dk.meldenia.coopplus.paymentsettings.data

import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs
import dk.meldenia.coopplus.paymentsettings.R
import dk.meldenia.coopplus.paymentsettings.creditcard.CreditCardEndpoint
import dk.meldenia.coopplus.paymentsettings.creditcard.CreditCardFragmentArgs
import dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeFragmentArgs
import dk.meldenia.coopplus.paymentsettings.pin.PinCodeType

class PaymentSettingsRoutes {

    /**
     * Always opens the credit card screen on the ADD endpoint, so the change flow needs CHANGE
     * passed through another route.
     */
    fun creditCardRoute() = ExtendedNavDirectionsArgs(
        startDestination = R.id.creditCardScreen,
        args = CreditCardFragmentArgs(CreditCardEndpoint.ADD).toBundle()
    )

    /**
     * Opens the pin code screen in CREATE mode.
     */
    fun changePinRoute() = ExtendedNavDirectionsArgs(
        startDestination = R.id.changePinCodeScreen,
        args = ChangePinCodeFragmentArgs(PinCodeType.CREATE).toBundle()
    )

}
