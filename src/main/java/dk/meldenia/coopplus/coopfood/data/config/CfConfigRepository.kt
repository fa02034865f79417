/*
 * Loads the food config through a cache loader that fetches it from the web service and treats it
 * as expired after fifteen minutes, using timestamps from the given store. Each fetched response
 * is kept in memory and also saved to preferences. Reads go through resolveResponse, which uses
 * the persisted copy when memory is empty.
 */
package dk.meldenia.coopplus.coopfood.data.config

import dk.meldenia.coopplus.core.cache.CacheLoader
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.coopfood.preferences.FoodPreferences
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class CfConfigRepository(
    private val configService: FoodConfigWebService,
    private val preferences: FoodPreferences,
    syncTimestampProvider: KeyValueStore
) {

    private val configCache =
        CacheLoader.Builder<CfConfigResponse>("cf_config")
            .loader { configService.fetchConfig() }
            .cache(this@CfConfigRepository::cacheResponse, this@CfConfigRepository::resolveResponse)
            .expiry(TimeUnit.MILLISECONDS.convert(15L, TimeUnit.MINUTES), syncTimestampProvider)
            .build()

    private var cachedResponse: CfConfigResponse? = null

    private fun cacheResponse(response: CfConfigResponse): Boolean {
        cachedResponse = response
        preferences.saveFoodConfig(response)
        // Always returns true, so no failed write is ever reported to the cache.
        return true
    }

    // Falls back to the persisted config when nothing is held in memory
    private fun resolveResponse(): CfConfigResponse? {
        return cachedResponse ?: preferences.getFoodConfig()
    }

    fun loadConfig(): Single<CfConfigResponse> {
        return configCache
            .load(true)
            .andThen(configCache.values().firstOrError())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getBackgroundImage(): String? {
        return resolveResponse()?.backgroundImageUrl
    }
}
