/*
 * On any error, clears the section's synced flag; the throwable, which may be null, is ignored.
 */
package dk.meldenia.coopplus.offers.chains.chain

import io.reactivex.functions.Consumer

internal class SyncedResetHandler(private val section: ChainOffersListViewModel.OfferSection) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        section.synced.set(false)
    }

}
