/*
 * Logs the failure message from adding the beer crate item as a warning.
 */
package dk.meldenia.coopplus.scanpay.selfscan.basket

import timber.log.Timber

internal object BeerCrateErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.w("Failed to add beer crate item: %s", e.message)
    }
}
