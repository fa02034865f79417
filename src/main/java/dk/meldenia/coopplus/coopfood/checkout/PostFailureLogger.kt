/*
 * Logs a failed billing-address post through Timber; used as an onError handler.
 */
package dk.meldenia.coopplus.coopfood.checkout

import timber.log.Timber

object PostFailureLogger : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		Timber.e(e, "Failed to post billing address")
	}
}
