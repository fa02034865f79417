/*
 * Exposes the CO2 trend through a cache named "co2-trend" whose entries expire, with timestamps
 * kept in the given KeyValueStore. Both the stream and the refresh check Co2Feature each time they
 * are called. When the feature is disabled, the stream emits a single absent value and the refresh
 * completes without loading.
 */
package dk.meldenia.coopplus.co2.data

import dk.meldenia.coopplus.core.cache.CacheLoader
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.suppliers.Supplier

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

internal class Co2Repository(private val webService: Co2WebService, private val featureManager: FeatureToggles, syncTimestampProvider: KeyValueStore) {

  private val cacheLoader: CacheLoader<Optional<Co2Trend>> = CacheLoader.Builder<Optional<Co2Trend>>("co2-trend")
      .loader(Supplier { this.fetchTrendOptional() })
      .expiry(TimeUnit.MILLISECONDS.convert(10, TimeUnit.MINUTES), syncTimestampProvider)
      .build()

  internal val trendLiveData: Observable<Optional<Co2Trend>>
    get() = if (featureManager.isEnabled(Co2Feature)) {
      cacheLoader.values()
    } else {
      Observable.just(Optional.absent())
    }

  private fun fetchTrendOptional(): Single<Optional<Co2Trend>> {
    // Wraps each fetched trend so the cache stores Optionals, and web service errors pass through
    // unchanged.
    return webService.fetchTrend().map { co2Trend -> Optional.of(co2Trend) }
  }

  fun refreshTrend(forceRefresh: Boolean, publishStale: Boolean = false): Completable {
    return if (featureManager.isEnabled(Co2Feature)) {
      cacheLoader.loadData(forceRefresh, publishStale)
    } else {
      Completable.complete()
    }
  }
}
