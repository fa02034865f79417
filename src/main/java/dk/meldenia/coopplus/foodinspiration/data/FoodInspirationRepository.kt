/*
 * Serves food inspiration content from a cache named "foodInspiration", whose loader calls the web
 * service's fetchFoodInspiration. Callers observe foodInspirations for results and call refresh to
 * start a new load. refresh completes when that load does.
 */
package dk.meldenia.coopplus.foodinspiration.data

import dk.meldenia.coopplus.core.cache.CacheLoader
import io.reactivex.Completable
import io.reactivex.Observable

class FoodInspirationRepository(
    foodInspirationWebService: FoodInspirationWebService
) {

    private val cache: CacheLoader<FoodInspiration> =
        CacheLoader.Builder<FoodInspiration>("foodInspiration")
            .loader { foodInspirationWebService.fetchFoodInspiration() }
            .build()

    val foodInspirations: Observable<FoodInspiration>
        get() = cache.values()

    fun refresh(): Completable {
        return cache.load(false)
    }

}
