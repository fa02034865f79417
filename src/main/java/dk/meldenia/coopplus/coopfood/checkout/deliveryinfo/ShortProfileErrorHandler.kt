/*
 * Logs short-profile request failures with Timber and rethrows nothing.
 */
package dk.meldenia.coopplus.coopfood.checkout.deliveryinfo

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ShortProfileErrorHandler : Consumer<Throwable> {
	override fun accept(t: Throwable) {
		Timber.e(t, "Failed getting short-profile")
	}
}
