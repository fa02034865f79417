/*
 * Passes the enabled flag straight to the repository's refreshStampCards and returns its
 * completion.
 */
package dk.meldenia.coopplus.offers.domain.providers

import dk.meldenia.coopplus.offers.domain.StampCardRepository
import io.reactivex.Completable

class StampCardOffersToggle(private val stampCardOffersRepository: StampCardRepository) {

    fun setEnabled(enabled: Boolean): Completable = stampCardOffersRepository.refreshStampCards(enabled)
}
