package dk.meldenia.coopplus.core.tracking

/**
 * Tracking pages of the payment flow screens that core hosts.
 */
object TrackingPages {

    /**
     * The amount screen where the payment method is chosen; the same page as PaymentPages.choosePayment.
     */
    val PAYMENT_CONFIRM_AMOUNT_STATIC = PaymentPages.choosePayment

    /**
     * The PIN step of a payment; the same page as PaymentPages.enterPin.
     */
    val paymentPinCode = PaymentPages.enterPin
}
