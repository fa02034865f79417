/*
 * Builds a list of banners from feature-toggle attributes and serves it through a cache. The
 * cache's loader reads the comma-separated id list, keeps only the enabled ids, and turns each
 * id's attributes into a Banner. Callers read cached values through banners and start a reload
 * through refreshBanners.
 */
package dk.meldenia.coopplus.offers.data.banners

import dk.meldenia.coopplus.core.cache.CacheLoader
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.utils.extensions.nullIfBlank
import dk.meldenia.coopplus.offers.data.OffersFeatureOne
import dk.meldenia.coopplus.offers.data.OfferFeature
import dk.meldenia.coopplus.offers.domain.banner.Banner
import dk.meldenia.coopplus.offers.domain.banner.BannersRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BannerDataSource(
    private val featureManager: FeatureToggles,
    syncTimestampProvider: KeyValueStore
) : BannersRepository {

    /**
     * The loader and a four-hour expiry are set up here, and the store passed in goes to expiry,
     * so when reloads happen depends on that store.
     */
    private val bannerCache = CacheLoader.Builder<List<Banner>>("banners")
        .loader { buildBannersSingle() }
        .expiry(TimeUnit.HOURS.toMillis(4), syncTimestampProvider)
        .build()

    /**
     * Values are delivered downstream on the computation scheduler, whatever thread the cache
     * emits on.
     */
    override val banners: Observable<List<Banner>> get() =
        bannerCache.values().observeOn(Schedulers.computation())

    override fun refreshBanners(isForced: Boolean): Completable = bannerCache.load(isForced)

    /**
     * Toggles are read inside create, so the work runs on each subscription rather than when the
     * object is built.
     */
    private fun buildBannersSingle() = Single.create<List<Banner>> { emitter ->
        emitter.onSuccess(readBannerIds().map { parseBanner(featureManager.getAttributes(it)) })
    }

    // Comma-separated banner ids, keeping only the enabled ones
    private fun readBannerIds(): List<OfferFeature> = featureManager
        .getAttributes(OffersFeatureOne)["ids"]
        .nullIfBlank()
        ?.split(",")
        ?.map { OfferFeature(it.trim()) }
        ?.filter(featureManager::isEnabled)
        .orEmpty()

    private fun parseBanner(featureAttributes: Map<String, Any>?): Banner {
        // For chain_ids " 12, 7 ,8" the split and trim give ["12", "7", "8"]; a null result from
        // nullIfBlank becomes an empty list through orEmpty.
        val chainIds = featureAttributes?.get("chain_ids")
            .nullIfBlank()
            ?.split(",")
            ?.map { it.trim() }
            ?.toList()
            .orEmpty()

        val imageUrl = featureAttributes?.get("image_url")
            .nullIfBlank()
        val ctaUrl = featureAttributes?.get("cta_url")
            .nullIfBlank()
        val name = featureAttributes?.get("analytics_name")
            .nullIfBlank()

        return Banner(
            chainIds = chainIds,
            imageUrl = imageUrl,
            ctaUrl = ctaUrl,
            name = name
        )
    }

}
