/*
 * Passes a refresh request straight to the repository, with force defaulting to false.
 */
package dk.meldenia.coopplus.offers.domain.model

import io.reactivex.Completable

class InfoCardsRefresher(private val infoCardsRepository: InfoCardsRepository) {
    fun refresh(force: Boolean = false): Completable = infoCardsRepository.updateInfoCards(force)
}
