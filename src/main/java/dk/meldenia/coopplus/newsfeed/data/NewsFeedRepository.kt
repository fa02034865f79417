/*
 * Supplies the newsfeed shown to the user. Items are fetched from the web service for the current
 * user id, retagged by ShopTagMapper, written to the database through a list synchronizer, and
 * served by a caching loader with a one-minute expiry. The public stream combines the cached items
 * with the associated store, drops expired items and local items for other stores, and sorts the
 * rest. Each emission of the associated store stream forces a reload, so the feed follows store
 * changes.
 */
package dk.meldenia.coopplus.newsfeed.data

import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.cache.CacheLoader as AutoLoadingLiveData
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.database.ListSynchronizer
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.store.isCoop365Chain
import dk.meldenia.coopplus.profile.data.ProfileRepository
import dk.meldenia.coopplus.stores.factory.Store
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import dk.meldenia.coopplus.core.suppliers.Function
import io.reactivex.rxkotlin.Observables
import org.threeten.bp.Instant
import java.util.concurrent.TimeUnit

class NewsFeedRepository(
    private val newsFeedWebService: NewsFeedWebService,
    private val newsFeedDao: NewsFeedDao,
    private val profileRepository: ProfileRepository,
    private val userRepository: UserSession,
    syncTimestampProvider: KeyValueStore
) {
    private val newsFeedItemsLiveData: AutoLoadingLiveData<List<NewsFeedItem>>

    init {
        newsFeedItemsLiveData =
            AutoLoadingLiveData.Builder<List<NewsFeedItem>>("news-feed").apply {
                loader { fetchFromNetwork() }
                // Fetched lists are saved through filterAndSave and read back with the DAO's
                // loadAll. The !! requires the loader never to hand a null list to the save step.
                cache({ filterAndSave(it!!) }, { loadFromDatabase() })
                expiry(
                    TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES),
                    syncTimestampProvider
                )
                // 60000 + 5000 = 65000 ms, which is five seconds longer than the 60000 ms expiry
                // set above.
                refreshInterval(TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES) + 5000)
            }.build()

        profileRepository.associatedStoreStream.subscribe {
            refresh(isForced = true)
        }
    }

    private fun fetchFromNetwork(): Single<List<NewsFeedItem>> {
        return newsFeedWebService.getNewsFeedItems(userRepository.getUserId())
            .map(ShopTagMapper)
    }

    private fun loadFromDatabase() = newsFeedDao.loadAll()

    /**
     * Gives the fetched items to a ListSynchronizer that loads the current rows and replaces old
     * rows with new ones. Its Boolean result is returned to the cache.
     */
    private fun filterAndSave(items: List<NewsFeedItem>): Boolean {
        return newsFeedDao.run {
            return@run ListSynchronizer.Builder<NewsFeedItem>(
                items = items,
                tag = NewsFeedItem::class.java.simpleName
            ).apply {
                withLoader { loadAll() }
                withReplacer { old, new -> replace(old, new) }
            }.build()
        }
    }

    /**
     * Each access builds a new combined stream. It emits only after both the cached items and the
     * associated store have emitted, then again on every change to either one. It skips any result
     * equal to the previous list.
     */
    val newsFeedItemsStream: Observable<List<NewsFeedItem>>
        get() = Observables.combineLatest(
            newsFeedItemsLiveData.values(),
            profileRepository.associatedStoreStream
        )
            .map(VisibleItemFilter)
            .distinctUntilChanged()

    fun refresh(isForced: Boolean, attachToCurrent: Boolean = false): Completable {
        return newsFeedItemsLiveData.loadData(isForced, attachToCurrent)
    }

    /**
     * If an item's call-to-action shop name is a Coop 365 chain, its copied values get retailGroup
     * COOP365. Every other item, including any with no call-to-action, values or shop name, passes
     * through unchanged.
     */
    private object ShopTagMapper : Function<List<NewsFeedItem>, List<NewsFeedItem>> {
        override fun apply(items: List<NewsFeedItem>): List<NewsFeedItem> {
            return items.map {
                val callToAction = it.inAppCallToAction
                val values = callToAction?.values
                val shopName = values?.shopName
                if(callToAction != null && values != null && shopName != null && shopName.isCoop365Chain()) {
                    it.copy(
                        inAppCallToAction = callToAction.copy(
                            values = values.copy(
                                retailGroup = RetailGroup.COOP365
                            )
                        )
                    )
                } else {
                    it
                }
            }
        }
    }

    private object VisibleItemFilter : Function<Pair<List<NewsFeedItem>, Store>, List<NewsFeedItem>> {
        override fun apply(
            itemsAndStore: Pair<List<NewsFeedItem>, Store>
        ): List<NewsFeedItem> {
            val (items, store) = itemsAndStore
            val now = Instant.now()
            return items
                .filter {
                    // Expired items are removed first, whatever their type.
                    if (it.expiresAt.isBefore(now)) return@filter false
                    // Items that are neither local offers nor local news are shown for any store.
                    if (!it.isLocalOfferType && !it.isLocalNewsType) return@filter true

                    val itemKardexId = it.inAppCallToAction?.values?.kardexId
                    val storeKardexId = store.kardexId

                    // A local item is kept only when its kardexId, converted to Long, equals the
                    // store's kardexId. For example, an item kardexId of 1234 matches a store
                    // whose kardexId is 1234.
                    storeKardexId == itemKardexId?.toLong()
                }
                .sortedWith(NewsFeedItemComparator)
        }

        /**
         * Sorts by ascending listingPriority, then by newest publishedAt first. For example,
         * priority 1 comes before priority 2, and for equal priorities an item published later
         * comes first.
         */
        private object NewsFeedItemComparator : Comparator<NewsFeedItem> {
            override fun compare(lhs: NewsFeedItem, rhs: NewsFeedItem): Int {
                return when {
                    lhs.listingPriority != rhs.listingPriority -> {
                        lhs.listingPriority.compareTo(rhs.listingPriority)
                    }
                    lhs.publishedAt != rhs.publishedAt -> {
                        -lhs.publishedAt.compareTo(rhs.publishedAt)
                    }
                    else -> {
                        // The id tie-break gives items with equal priority and date a fixed order.
                        return lhs.id.compareTo(rhs.id)
                    }
                }
            }
        }
    }
}
