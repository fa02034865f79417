/*
 * Declares a single onFinished callback that takes no arguments.
 */
package dk.meldenia.coopplus.payment.data

interface PaymentListener {
  fun onFinished()
}
