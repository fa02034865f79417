/*
 * Wraps the product search web service with in-memory timed caches and a persisted list of recent
 * search terms. Each cached getter returns a hit straight away as Single.just. On a miss it calls
 * the service, retries through retryWithBackoff(2), stores the result in doOnSuccess and delivers
 * it on the Android main thread. Loading campaigns from the network also starts a background run
 * that fetches every campaign's category to fill the campaign-category cache. Recent searches are
 * read from FoodPreferences at construction and written back whenever a term is recorded.
 */
package dk.meldenia.coopplus.coopfood.data.search

import dk.meldenia.coopplus.coopfood.preferences.FoodPreferences
import dk.meldenia.coopplus.coopfood.utils.TimedCache
import dk.meldenia.coopplus.coopfood.utils.retryWithBackoff
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ProductSearchRepository(
    private val productSearchWebService: ProductSearchWebService,
    private val cfPreferences: FoodPreferences
) {
    // Caches
    private val categoriesCache = TimedCache<String, CategoriesResponse>(TimeUnit.MINUTES.toMillis(10))
    /**
     * This one cache holds both free-text search results and category product listings, told apart
     * only by their key formats. Products live 5 minutes, against 10 for categories and 15 for
     * campaigns.
     */
    private val productsCache = TimedCache<String, List<Product>>(TimeUnit.MINUTES.toMillis(5))
    private val campaignsCache = TimedCache<String, List<Campaign>>(TimeUnit.MINUTES.toMillis(15))
    /**
     * Keyed by "campaign-category-" plus an id, and filled by both getCampaignCategory and the
     * preheat run.
     */
    private val campaignCategoryCache = TimedCache<String, CampaignCategory>(TimeUnit.MINUTES.toMillis(15))

    // Recent searches
    private var recentSearches: MutableList<String>

    init {
        // Read once here; after this the list changes only in memory and is persisted through
        // saveRecentSearches.
        recentSearches = cfPreferences.getLatestSearchTerms().toMutableList()
    }

    /**
     * Moves the query to the front, dropping any earlier copy, then trims the list. For example,
     * [a,b,c,d,e] plus "c" gives [c,a,b,d,e], and plus "f" gives [f,a,b,c,d] once the sixth entry
     * is removed. Queries containing "*" are not recorded.
     */
    private fun addRecentSearch(query: String) {
        if (query.contains("*")) return

        // If exists, it should be promoted to the latest spot
        recentSearches.remove(query)
        recentSearches.add(0, query)
        // Keep the size to 5 at most
        if (recentSearches.size > 5) {
            recentSearches.removeAt(5)
        }
        // Persists after every change; the argument is the same list instance as the field.
        saveRecentSearches(recentSearches)
    }

    private fun preheatCampaignCategories(campaigns: List<Campaign>) {
        // Emits the indices 0 to size-1 at once on the io scheduler, and flatMapSingle fetches
        // every category concurrently; an empty list emits nothing. The returned Disposable is
        // discarded, so the run goes on independently of any caller.
        Observable.intervalRange(
            0L, campaigns.size.toLong(), 0, 0, TimeUnit.MILLISECONDS, Schedulers.io()
        ).flatMapSingle { index ->
            val campaign = campaigns[index.toInt()]
            productSearchWebService.fetchCampaignCategory(campaign.id).onErrorReturn {
                Timber.e(it, "Failed pre-heating cache with campaign: ${campaigns[index.toInt()].name}")
                // A failed fetch is logged and replaced by a placeholder with id -1, so one
                // failure does not end the other fetches; that placeholder is then cached under
                // "campaign-category--1".
                return@onErrorReturn CampaignCategory(-1, -1, "", "", emptyList(), "")
            }
        }.subscribe({
            // Keyed by the id in the response rather than the campaign's id, so later lookups by
            // campaign find it only when the two ids match.
            campaignCategoryCache.put("campaign-category-${it.id}", it)
            Timber.d("!!! $it")
        }, {
            Timber.e(it, "Failed pre-heating cache with campaign categories")
        })
    }

    private fun saveRecentSearches(searches: MutableList<String>) {
        recentSearches = searches
        cfPreferences.saveLatestSearchTerms(searches)
    }

    /**
     * Clears only products and categories; campaigns, campaign categories and recent searches are
     * kept.
     */
    fun clearCache() {
        productsCache.clear()
        categoriesCache.clear()
    }

    /**
     * Cache-only read with no network call, returning null when nothing is stored for this
     * campaign.
     */
    fun getCachedCampaignCategory(campaign: Campaign): CampaignCategory? {
        return campaignCategoryCache["campaign-category-${campaign.id}"]
    }

    fun getCampaignCategory(campaign: Campaign): Single<CampaignCategory> {
        val cacheKey = "campaign-category-${campaign.id}"
        val cached = campaignCategoryCache[cacheKey]
        // A hit skips observeOn and reaches the subscriber on its own thread, while a miss is
        // delivered on the main thread; the same holds for every cached getter here.
        return if (cached != null) {
            Single.just(cached)
        } else {
            productSearchWebService.fetchCampaignCategory(campaign.id)
                .retryWhen(retryWithBackoff(2))
                .doOnSuccess { campaignCategoryCache.put("campaign-category-${it.id}", it) }
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun getCampaigns(): Single<List<Campaign>> {
        val cached = campaignsCache["campaigns"]
        return if (cached != null) {
            Single.just(cached)
        } else {
            productSearchWebService.fetchCampaigns()
                .retryWhen(retryWithBackoff(2))
                .doOnSuccess {
                    campaignsCache.put("campaigns", it)
                    // Preheating happens only when campaigns come from the network, not on a cache
                    // hit.
                    preheatCampaignCategories(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun getCategories(categoryId: Int, onlyOffers: Boolean): Single<CategoriesResponse> {
        // Id and flag are joined with no separator; category 12 with offers true gives "12true".
        val cacheKey = "$categoryId$onlyOffers"
        val cached = categoriesCache[cacheKey]
        return if (cached != null) {
            Single.just(cached)
        } else {
            productSearchWebService.fetchChildCategories(categoryId, onlyOffers)
                .retryWhen(retryWithBackoff(2))
                .doOnSuccess {
                    categoriesCache.put(cacheKey, it)
                }
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Returns the live list itself, not a copy, so a caller sees later additions.
     */
    fun getRecentSearches() = recentSearches

    /**
     * Not cached: every call goes to the web service.
     */
    fun getProduct(id: String): Single<Product> {
        return productSearchWebService.fetchProductDetails(id)
            .retryWhen(retryWithBackoff(2))
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun searchProducts(
        searchTerm: String = "",
        page: Int = 1,
        pageSize: Int = 250,
        onlyOffers: Boolean = false
    ): Single<List<Product>> {
        // The key is the term followed by the page, page size and offers flag, e.g. "milk" on
        // page 2 with 250 items and no offers filter gives "milk2-250-false".
        val cacheKey = "$searchTerm$page-$pageSize-$onlyOffers"
        // Recorded before the cache check, so a cached repeat still moves the term to the front.
        // With the defaults, the empty term is recorded too.
        addRecentSearch(searchTerm)
        val cached = productsCache[cacheKey]
        return if (cached != null) {
            Single.just(cached)
        } else {
            productSearchWebService.searchProducts(searchTerm, page, pageSize, onlyOffers)
                .retryWhen(retryWithBackoff(2))
                .doOnSuccess {
                    productsCache.put(cacheKey, it)
                }
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun getProductsByCategories(
        categories: List<Category>,
        page: Int,
        onlyOffers: Boolean
    ): Single<List<Product>> {
        // Key is the list's hashCode followed by page and flag; hash 12345 on page 2 without
        // offers gives "123452false". Equal lists share a key.
        val cacheKey = "${categories.hashCode()}${page}$onlyOffers"
        val cached = productsCache[cacheKey]
        return if (cached != null) {
            Single.just(cached)
        } else {
            productSearchWebService.searchProductsByCategories(
                categories.map {
                    it.id
                }, page, 250, onlyOffers
            )
                .retryWhen(retryWithBackoff(2))
                .doOnSuccess {
                    productsCache.put(
                        cacheKey,
                        it
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Suggestions are not cached, so every keystroke that calls this hits the service.
     */
    fun getSearchSuggestions(hint: String): Single<List<String>> {
        return productSearchWebService.fetchSearchSuggestions(hint)
            .retryWhen(retryWithBackoff(2))
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getRelatedProducts(productId: String, count: Int): Single<List<Product>> {
        return productSearchWebService.fetchSimilarProducts(productId, count)
            .retryWhen(retryWithBackoff(2))
            .observeOn(AndroidSchedulers.mainThread())
    }
}
