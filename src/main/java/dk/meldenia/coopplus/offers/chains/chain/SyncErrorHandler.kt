/*
 * Logs a sync error through Timber with the message onErrorEmptyItem and sets the section's
 * syncFailed flag to true.
 */
package dk.meldenia.coopplus.offers.chains.chain

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class SyncErrorHandler(private val section: ChainOffersListViewModel.OfferSection) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "onErrorEmptyItem")
        section.syncFailed.set(true)
    }

}
