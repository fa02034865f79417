package dk.meldenia.coopplus.membercard

import dk.meldenia.coopplus.payment.data.NewPaymentInfo

/**
 * What the member card screen hands on to the rest of the app: a till payment to pay, or the
 * screen being dismissed from the in-store tab.
 */
interface MemberCardCallback {

    fun onPaymentResult(paymentInfo: NewPaymentInfo)

    fun onDismissed()
}
