/*
 * Logs every error from the activated-offers stream through Timber at error level.
 */
package dk.meldenia.coopplus.offers.activated

import io.reactivex.functions.Consumer
import timber.log.Timber

object ActivatedOffersErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "Failed to get activated offers")
    }
}
