/*
 * Builds the current campaign together with its filtered, sorted offers. Whenever the campaign,
 * the saved offers or the activated promotions emit, the offers are filtered, each gets a chain
 * and the campaign's list decoration URL as its note, and they are sorted.
 */
package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.findChainForOffer
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import dk.meldenia.coopplus.offers.domain.models.ActivatedOfferItem
import dk.meldenia.coopplus.offers.domain.models.AppKupCampaignItem
import dk.meldenia.coopplus.offers.domain.models.AppKupCampaignWithOffers
import dk.meldenia.coopplus.offers.domain.models.OfferItemByGroupComparator
import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import dk.meldenia.coopplus.stores.factory.StoresRepository
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import org.threeten.bp.LocalDate

class CombinedOffersUseCase
constructor(
    private val offersRepository: OffersRepository,
    private val storesRepository: StoresRepository
) {

    private fun filterAndSortOffers(
        campaign: Optional<AppKupCampaignItem>,
        offers: List<ActivableOfferItem>,
        activatedOffers: List<ActivatedOfferItem>,
        availableRetailGroups: Set<RetailGroup>,
        retailGroup: RetailGroup?
    ): List<ActivableOfferItem> {

        // Despite its name this holds today's date. An offer whose validToDate is yesterday is
        // dropped because today is after it, while one ending today is kept.
        val expiresAt = LocalDate.now()
        // Null when the campaign Optional holds no reference, so every offer then gets a null
        // note.
        val footnote = campaign.reference?.listDecorationUrl

        val activatedOfferIds = activatedOffers.map { it.id }

        // Filters run in order: activated ids, expiry, visibility. The chain and note are set on
        // the copies made by map. Both sorts are stable, so retail group order wins and
        // offerComparator only breaks ties inside a group.
        return offers
            .asSequence()
            .filter { it.id !in activatedOfferIds }
            // keep only offers that are still valid today
            .filter { !expiresAt.isAfter(it.validToDate.toLocalDate()) }
            .filter { it.isVisibleFor(availableRetailGroups, emptySet()) }
            .map { offer ->
                offer.copy(
                    chain = storesRepository.findChainForOffer(offer)
                )
            }
            .onEach { it.note = footnote }
            .sortedWith(DomainOffer.offerComparator)
            .sortedWith(OfferItemByGroupComparator(retailGroup))
            .toList()
    }

    fun observeOffers(
        availableRetailGroups: Set<RetailGroup>,
        retailGroup: RetailGroup? = null
    ): Observable<AppKupCampaignWithOffers> {
        val campaignN = offersRepository.currentOffer
        val offersN = offersRepository.savedOffers
        val activatedOffers = offersRepository.featuredPromotions

        // combineLatest emits nothing until all three sources have emitted once. After that it
        // recomputes the whole list whenever any of them emits.
        return Observables.combineLatest(campaignN, offersN, activatedOffers).map {
            val (campaign, offers, activated) = it
            AppKupCampaignWithOffers(
                campaign.reference,
                filterAndSortOffers(campaign, offers, activated, availableRetailGroups, retailGroup)
            )
        }
    }
}
