package dk.meldenia.coopplus.offers.domain.providers

import dk.meldenia.coopplus.offers.domain.StampCardRepository
import io.reactivex.Completable

/**
 * Completes or fails exactly as the repository activation does; nothing is cached here.
 */
class ActivateStampCardOffer(private val stampCardOffersRepository: StampCardRepository) {
    /**
     * @param stampCardId the id of the stamp card to activate
     */
    fun activate(stampCardId: String): Completable =
            stampCardOffersRepository.activateStampCardOffer(stampCardId)
}
