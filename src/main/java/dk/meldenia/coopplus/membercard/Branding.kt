/*
 * Declares the callbacks for a new payment result and for dismissal.
 */
package dk.meldenia.coopplus.membercard

import dk.meldenia.coopplus.payment.data.NewPaymentInfo

interface Branding {
  fun onPaymentResult(paymentInfo: NewPaymentInfo)
  fun onDismissed()
}
