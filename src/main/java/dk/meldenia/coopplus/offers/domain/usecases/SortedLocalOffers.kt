/*
 * Re-sorts each list emitted by catalogueOffers with LocalOfferItem.comparator.
 */
package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.models.LocalOfferItem
import io.reactivex.functions.Function

class SortedLocalOffers(private val offersRepository: OffersRepository) {

    fun getSortedLocalOffers() = offersRepository.catalogueOffers.map(SortByComparatorMapper)

    private object SortByComparatorMapper : Function<List<LocalOfferItem>, List<LocalOfferItem>> {
        // sortedWith returns a new, stably sorted list, so equal items keep the repository's order
        // and an empty list stays empty.
        override fun apply(localOffers: List<LocalOfferItem>): List<LocalOfferItem> =
            localOffers.sortedWith(LocalOfferItem.comparator)
    }
}
