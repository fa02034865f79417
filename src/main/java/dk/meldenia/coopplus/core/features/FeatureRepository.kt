/*
 * Serves feature flags through a cache loader that fetches them remotely, stores them in feature
 * preferences and reads them back from there. A failed remote fetch falls back to the stored
 * preferences, so the loader receives the last persisted value instead of an error.
 */
package dk.meldenia.coopplus.core.features

import dk.meldenia.coopplus.core.cache.CacheLoader
import dk.meldenia.coopplus.core.prefs.AppPreferences
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Loads the [FeatureAvailability] from the web service and keeps it in the feature preferences.
 */
class FeatureRepository(
    private val webService: CoopFeatureWebService,
    private val featurePreferences: FeaturePreferences,
    syncTimestampProvider: AppPreferences
) {
    /**
     * Expiry is 300,000 ms, with app preferences as the timestamp provider. The refresh interval
     * is 305,000 ms, five seconds longer than expiry.
     */
    private val coopFeaturesLiveData: CacheLoader<FeatureAvailabilityResponse> = CacheLoader.Builder<FeatureAvailabilityResponse>("core-features")
        .loader(this::fetchRemoteFeatures)
        .cache(this::persist, this::loadFromCache)
        .expiry(TimeUnit.MINUTES.toMillis(5), syncTimestampProvider)
        .refreshInterval(TimeUnit.MINUTES.toMillis(5) + 5000)
        .build()

    private fun fetchRemoteFeatures(): Single<FeatureAvailabilityResponse> {
        return webService.fetchFeatures().onErrorReturn { featurePreferences.featureAvailability }
    }

    private fun loadFromCache(): FeatureAvailabilityResponse {
        return featurePreferences.featureAvailability
    }

    private fun persist(features: FeatureAvailabilityResponse): Boolean {
        featurePreferences.applyState(features)
        // Always reports success to the cache loader.
        return true
    }

    /**
     * The [FeatureAvailability] as loaded by [coopFeaturesLiveData].
     */
    fun getFeatures(): Observable<FeatureAvailability> {
        // Unwraps each response the loader emits to its features.
        return coopFeaturesLiveData.values().map { it.features }
    }

}
