/*
 * Gives the domain layer stamp card offers through a CacheLoader that fetches from the web
 * service, maps the models to domain offers, writes them through a ListSynchronizer and reads them
 * back from the DAO. Cached data expires after four hours, and the sync time is kept in the
 * supplied KeyValueStore. Every read method comes from the getStampCards stream: the single-card
 * and active-or-inactive views are mappings of it. Activation calls the web service and then asks
 * for a forced reload.
 */
package dk.meldenia.coopplus.offers.data.core.stampcards

import dk.meldenia.coopplus.core.cache.CacheLoader
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.database.ListSynchronizer
import dk.meldenia.coopplus.core.error.exception.DataNotFoundException
import dk.meldenia.coopplus.offers.data.mappers.toStampCardOfferEntities
import dk.meldenia.coopplus.offers.data.mappers.toStampCardOffers
import dk.meldenia.coopplus.offers.data.model.StampCardOfferEntity
import dk.meldenia.coopplus.offers.domain.StampCardRepository
import dk.meldenia.coopplus.offers.domain.models.StampCardOffer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Handles dataLoader with stamp card offers.
 */
class StampCardOffersRepository(
    private val webService: StampCardOffersWebService,
    private val stampCardOffersDao: StampCardOfferEntityDao,
    syncTimestampProvider: KeyValueStore
) : StampCardRepository {

    /**
     * Auto triggered cache. Delivers both newer remote and locally stored versions
     */
    private val stampCardOffersLiveData = CacheLoader
        .Builder<List<StampCardOffer>>("stamp-card-offers")
        .loader(::fetchStampCards)
        .cache(::persistStampCards, ::loadCachedStampCards)
        .expiry(CACHE_DURATION_MILLIS, syncTimestampProvider)
        .build()

    /**
     * Load all stamp card offers
     */
    override fun getStampCards(): Observable<List<StampCardOffer>> =
        stampCardOffersLiveData.values().observeOn(Schedulers.computation())

    /**
     * Triggers a remote call to activate the [stampCardId] Stamp card offer
     */
    override fun activateStampCardOffer(stampCardId: String): Completable =
        activateStampCard(stampCardId).doOnComplete { refreshStampCards(true) }

    /**
     * A missing id throws inside map, which ends the stream with DataNotFoundException on the
     * first list that lacks it. distinctUntilChanged then drops emissions where the found offer
     * equals the previous one.
     */
    override fun getStampCard(stampCardId: String): Observable<StampCardOffer> =
        getStampCards()
            .map { stampCardOffers ->
                stampCardOffers.find { it.id == stampCardId } ?: throw DataNotFoundException(
                    stampCardId
                )
            }
            .distinctUntilChanged()

    /**
     * Refreshes stamp card data. [isForced] boolean will do forced remote call
     * regardless of previous call
     */
    override fun refreshStampCards(isForced: Boolean): Completable =
        stampCardOffersLiveData.load(isForced)

    /**
     * Keeps offers whose isActive matches the argument, so true gives activated cards and false
     * the rest; the filter runs again on every emission.
     */
    override fun loadStampCards(active: Boolean): Observable<List<StampCardOffer>> =
        getStampCards().map { stampCardOffers ->
            stampCardOffers.filter { it.isActive == active }
        }

    /**
     * Runs the remote activation on the io scheduler.
     */
    private fun activateStampCard(stampCardId: String): Completable {
        return webService.activateStampCard(stampCardId).subscribeOn(Schedulers.io())
    }

    /**
     * subscribeOn applies to the whole chain, so both the request and the mapping to domain offers
     * run on io.
     */
    private fun fetchStampCards(): Single<List<StampCardOffer>> {
        return webService.fetchStampCardOffers()
            .map { it.toStampCardOffers() }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Loads the stamp card offers stored in the database
     */
    private fun loadCachedStampCards(): List<StampCardOffer> =
        stampCardOffersDao.loadAll().toStampCardOffers()

    /**
     * The synchronizer is keyed by the entity class's simple name, and it is given the converted
     * list, the DAO's loadAll as its loader and the DAO's replace as its replacer.
     */
    private fun persistStampCards(stampCards: List<StampCardOffer>) =
        ListSynchronizer
            .Builder(stampCards.toStampCardOfferEntities(), StampCardOfferEntity::class.java.simpleName)
            .withLoader(stampCardOffersDao::loadAll)
            .withReplacer(stampCardOffersDao::replace)
            .build()

    companion object {
        // Four hours, or 14,400,000 milliseconds, is the expiry passed to the cache.
        private val CACHE_DURATION_MILLIS = TimeUnit.HOURS.toMillis(4)
    }
}
