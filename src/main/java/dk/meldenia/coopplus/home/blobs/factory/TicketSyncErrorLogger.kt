/*
 * Logs failed syncOffers calls; used as the onError handler of subscribeBy.
 */
package dk.meldenia.coopplus.home.blobs.factory

import timber.log.Timber

internal object TicketSyncErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Could not sync gift tickets")
    }
}
