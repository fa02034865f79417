/*
 * Counts stamp card offers by first refreshing the repository with true and only then taking the
 * first list loaded with true, mapping it to its size.
 */
package dk.meldenia.coopplus.offers.domain.providers

import dk.meldenia.coopplus.offers.domain.StampCardRepository
import dk.meldenia.coopplus.offers.domain.models.StampCardOffer
import io.reactivex.Single
import io.reactivex.functions.Function

class StampCardCount(private val stampCardOffersRepository: StampCardRepository) {

    /**
     * If loading completes without emitting a list, firstOrError signals an error instead of a
     * count.
     */
    fun count(): Single<Int> =
            stampCardOffersRepository.refreshStampCards(true)
                    .andThen(
                            stampCardOffersRepository.loadStampCards(true)
                                    .map(StampCardSizeMapper)
                                    .firstOrError()
                    )

    private object StampCardSizeMapper : Function<List<StampCardOffer>, Int> {
        override fun apply(offers: List<StampCardOffer>): Int {
            return offers.size
        }
    }
}
