/*
 * Holds two TrackingPage constants, each built once from an identifier and a display title.
 */
package dk.meldenia.coopplus.paymentsettings

import dk.meldenia.coopplus.core.tracking.TrackingPage

object PaymentSettingsScreens {

    val paymentSettingsScreen = TrackingPage("payment-settings", "Betalingskort")

    val enterPinScreen = TrackingPage("enter-pin", "Indtast PIN kode")
}
