/*
 * Loads one member offer by id and fills in its chain. Each item emitted by getDetail is copied
 * with chain set by findChainForOffer, which is called synchronously inside map, once per
 * emission.
 */
package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.findChainForOffer
import dk.meldenia.coopplus.offers.domain.models.MemberOfferItem
import dk.meldenia.coopplus.stores.factory.StoresRepository
import io.reactivex.Observable
import io.reactivex.functions.Function

class MemberOfferById(private val offersRepository: OffersRepository, private val storesRepository: StoresRepository) {

    fun loadMemberOffer(id: String): Observable<MemberOfferItem> =
        offersRepository.getDetail(id).map(object : Function<MemberOfferItem, MemberOfferItem> {
            override fun apply(offer: MemberOfferItem): MemberOfferItem {
                return offer.copy(chain = storesRepository.findChainForOffer(offer))
            }
        })
}
