/*
 * Supplies the offer campaign banner for the home feed, with its background image loaded when one
 * is available. observeBanners checks the banner feature, then maps each current offer emission
 * through createBanner. createBanner falls back to a banner without a bitmap whenever the image
 * URL is missing or the image fails to load.
 */
package dk.meldenia.coopplus.home.feed

import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.ui.image.ImageLoader
import dk.meldenia.coopplus.home.R
import dk.meldenia.coopplus.offers.domain.BannerFeature
import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.models.AppKupCampaignItem
import io.reactivex.Observable
import io.reactivex.Single

class OfferBannerProvider(
    private val offerRepository: OffersRepository,
    private val featureManager: FeatureToggles,
    private val picasso: ImageLoader,
    private val colorResources: ColorResources
) {

    private fun createBanner(campaign: Optional<AppKupCampaignItem>): Single<Optional<AppKupBlobData>> {
        val appKupCampaign = campaign.reference
        // The theme's secondary colour is read on every call and is passed into every banner built
        // here, with or without a bitmap.
        val defaultBlobColor = colorResources.getThemeColor(R.attr.colorSecondary)

        // An absent or inactive campaign yields an absent value rather than an error.
        if (appKupCampaign == null || appKupCampaign.isActive.not()) return Single.just(Optional.absent())

        val blobImageUrl = appKupCampaign.blobBackgroundUrl ?: return Single.just(Optional.of(AppKupBlobData.fromCampaign(appKupCampaign, null, defaultBlobColor)))

        return picasso.loadBitmap(blobImageUrl)
            .map { bitmap -> Optional.of(AppKupBlobData.fromCampaign(appKupCampaign, bitmap, defaultBlobColor)) }
            .onErrorReturn {
                Optional.of(AppKupBlobData.fromCampaign(appKupCampaign, null, defaultBlobColor))
            }
    }

    /**
     * With BannerFeature off, this emits a single absent value and completes without touching the
     * repository.
     */
    fun observeBanners(): Observable<Optional<AppKupBlobData>> {
        if (featureManager.isEnabled(BannerFeature).not()) return Observable.just(Optional.absent())

        // setOffersEnabled(false) has to complete before currentOffer is subscribed, and every
        // offer emission after that is turned into a banner.
        return offerRepository.setOffersEnabled(false)
            .andThen(offerRepository.currentOffer)
            .flatMapSingle(::createBanner)
    }
}
