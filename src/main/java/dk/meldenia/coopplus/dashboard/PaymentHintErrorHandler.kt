/*
 * Error consumer that logs failures of the credit card hint.
 */
package dk.meldenia.coopplus.dashboard

import timber.log.Timber

val PaymentHintErrorHandler: (Throwable) -> Unit = {
    Timber.e(it, "Could not show payment hint")
}
