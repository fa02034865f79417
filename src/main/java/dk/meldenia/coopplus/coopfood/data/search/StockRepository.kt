/*
 * Caches product stock fetched in batches. Each batch's stock list is stored under the hashCode of
 * its product-id list, and every id in the batch is indexed to that key so a single product can be
 * found later. prefetchStocks fills the cache for a batch and swallows errors, and getCachedStock
 * reads one product from the batch that last listed it. getStock falls back to a one-product
 * network fetch whose result is not stored.
 */
package dk.meldenia.coopplus.coopfood.data.search

import dk.meldenia.coopplus.coopfood.utils.TimedCache
import dk.meldenia.coopplus.coopfood.utils.retryWithBackoff
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber
import java.util.concurrent.TimeUnit

class StockRepository(
    private val productSearchWebService: ProductSearchWebService
) {
    /**
     * Never cleared, even by clearCache, so after a clear its entries point at emptied batches and
     * lookups return null.
     */
    private val stockKeyByProductId = mutableMapOf<String, Int>() // Index of sorts
    private val stockCache = TimedCache<Int, List<ProductStock>>(TimeUnit.MINUTES.toMillis(3))

    fun clearCache() {
        stockCache.clear()
    }

    fun getStock(productId: String): Single<ProductStock> {
        val cachedStock = getCachedStock(productId)
        return if (cachedStock != null) {
            Single.just(cachedStock)
        } else {
            fetchStocksFromApi(listOf(productId)).map {
                // first() throws if the service returns an empty list, which turns into an error
                // on the Single.
                it.first()
            }
        }
    }

    fun getCachedStock(productId: String): ProductStock? {
        val stockKey = stockKeyByProductId[productId] ?: return null
        val cachedStocks = getCachedStocks(stockKey)
        return cachedStocks.firstOrNull { it.id == productId }
    }

    fun prefetchStocks(productIds: List<String>): Completable {
        return Completable.defer {
            // A non-empty cached entry for an equal id list counts as already fetched; defer runs
            // this check at subscription rather than at call time.
            if (getCachedStocks(productIds.hashCode()).isNotEmpty()) {
                Completable.complete()
            } else {
                fetchStocksFromApi(productIds)
                    .doOnSuccess { stocks ->
                        storeStocks(productIds, stocks)
                    }.ignoreElement()
            }
        }.onErrorComplete {
            // Every error is logged and completed, so callers never see a failed prefetch.
            Timber.e(it, "Failed to sync cache silently")
            return@onErrorComplete true
        }
    }

    private fun storeStocks(productIds: List<String>, stocks: List<ProductStock>) {
        val idsKey = productIds.hashCode()
        // Index first, then cache; an id in several batches points only to the newest one.
        indexProductIds(idsKey, productIds)
        stockCache.put(idsKey, stocks)
    }

    private fun fetchStocksFromApi(productIds: List<String>): Single<List<ProductStock>> {
        return productSearchWebService.fetchProductStock(productIds)
            .retryWhen(retryWithBackoff(2))
    }

    private fun indexProductIds(key: Int, productIds: List<String>) {
        productIds.forEach {
            stockKeyByProductId[it] = key
        }
    }

    private fun getCachedStocks(key: Int) = stockCache[key] ?: emptyList()
}
