/*
 * Exposes the repository's current campaign as a stream of Optional values. Nothing is filtered or
 * mapped, and the getter reads the property on each access.
 */
package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.models.AppKupCampaignItem
import io.reactivex.Observable

class EpaperOffersStreamUseCase
constructor(
    private val offersRepository: OffersRepository
) {
    val offerStream: Observable<Optional<AppKupCampaignItem>>
        get() = offersRepository.currentOffer
}
