/*
 * Logs a failed basket refresh as an error along with its throwable.
 */
package dk.meldenia.coopplus.scanpay.selfscan.basket

import timber.log.Timber

internal object RefreshErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "Failed to refresh basket properly:")
    }
}
