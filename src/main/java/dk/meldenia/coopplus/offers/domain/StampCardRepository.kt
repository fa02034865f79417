/*
 * Contract for stamp card data: a Completable refresh, Observable streams of all cards or one card
 * by id, a load that emits the list, and activation by id.
 */
package dk.meldenia.coopplus.offers.domain

import dk.meldenia.coopplus.offers.domain.models.StampCardOffer

import io.reactivex.Completable
import io.reactivex.Observable

interface StampCardRepository {

    fun refreshStampCards(refresh: Boolean): Completable
    fun getStampCards(): Observable<List<StampCardOffer>>

    fun getStampCard(id: String): Observable<StampCardOffer>
    fun loadStampCards(refresh: Boolean): Observable<List<StampCardOffer>>
    fun activateStampCardOffer(id: String): Completable
}
