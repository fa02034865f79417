/*
 * Caches the local offers of one store, paired with that store, under the key "geo-store-offer"
 * with a one-hour expiry. The store is picked by a kardex id kept in lastSyncTime. The cache
 * loader zips the offer list with the store lookup, and both use that field. syncGeoStoreOffers
 * updates the field and triggers a load. fetchGeoStoreOffers runs a sync first and then streams
 * the cached values, and watchOffer narrows those values to one offer.
 */
package dk.meldenia.coopplus.offers.data

import dk.meldenia.coopplus.core.cache.CacheLoader
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.error.exception.DataNotFoundException
import dk.meldenia.coopplus.core.suppliers.Supplier
import dk.meldenia.coopplus.offers.data.core.OffersRepository
import dk.meldenia.coopplus.offers.data.model.GeoStoreOffer
import dk.meldenia.coopplus.offers.data.model.LocalOffer
import dk.meldenia.coopplus.stores.factory.Store
import dk.meldenia.coopplus.stores.factory.StoresRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

class GeoStoreOfferRepository(
    private val offerRepository: OffersRepository,
    private val storesRepository: StoresRepository,
    syncTimestampProvider: KeyValueStore
) {

    /**
     * Kardex id of the last sync; 0 until the first syncGeoStoreOffers call, and the loader reads
     * it each time it runs.
     */
    private var lastSyncTime: Long = 0

    private val geoStoreOfferLiveData = CacheLoader.Builder<List<GeoStoreOffer>>("geo-store-offer")
        .loader(Supplier {
            // Every load fetches both offers and store for the current lastSyncTime, so both
            // halves always refer to the same kardex id.
            offerRepository
                .fetchLocalOffers(kardexId = lastSyncTime)
                .zipWith(storesRepository.getStoreByKardexId(lastSyncTime), GeoStoreOfferZipper())
        })
        .expiry(TimeUnit.HOURS.toMillis(1), syncTimestampProvider)
        .build()

    /**
     * If the id is absent from the cached list, map throws DataNotFoundException and the stream
     * ends with an error; distinctUntilChanged suppresses reloads that leave this offer equal.
     */
    fun watchOffer(offerId: String) = geoStoreOfferLiveData.values()
        .map { offers -> offers.find { offer -> offer.localOffer.id == offerId } ?: throw DataNotFoundException(offerId) }
        .distinctUntilChanged()

    /**
     * The default is read at call time, so a call without an argument after syncing to 1234
     * re-syncs 1234, which takes the load(false) branch.
     */
    fun fetchGeoStoreOffers(kardexId: Long = lastSyncTime): Observable<List<GeoStoreOffer>> {
        // Kardex id 0 (no sync yet) is no store: loading it fails (no store 0) and would end the stream
        // before the nearest store's offers are synced into it.
        return (if (kardexId == 0L) Completable.complete() else syncGeoStoreOffers(kardexId))
            .toObservable<List<GeoStoreOffer>>()
            .concatWith(geoStoreOfferLiveData.values())
    }

    // A changed kardex id forces a reload of the cached offers
    fun syncGeoStoreOffers(kardexId: Long): Completable = if (lastSyncTime == kardexId) geoStoreOfferLiveData.load(false) else {
        // Assigned before loading so the Supplier, which reads the field rather than a captured
        // copy, asks for the new id.
        lastSyncTime = kardexId
        geoStoreOfferLiveData.load(true)
    }

    /**
     * Pairs every LocalOffer with the one Store, keeping list order; an empty offer list gives an
     * empty result.
     */
    class GeoStoreOfferZipper : BiFunction<List<LocalOffer>, Store, List<GeoStoreOffer>> {
        override fun apply(offerList: List<LocalOffer>, store: Store): List<GeoStoreOffer> =
            offerList.map { localOffer -> GeoStoreOffer(localOffer = localOffer, store = store) }
    }
}
