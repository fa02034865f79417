/*
 * Builds and keeps up to date the personal offers blob on the home screen. On activation it either
 * posts a fixed promo blob, when analytics are disabled, or, unless the coupon feature is hidden,
 * starts a refresh of personal offers and subscribes to the activated store offers combined with
 * an optional banner stream. Each combined emission turns the activated count and the max count
 * into titles, builds an optional badge from the banner data, and posts a new blob on the main
 * thread. Both the refresh and the subscription are registered with disposeOnInactive, so they end
 * when the view model goes inactive.
 */
package dk.meldenia.coopplus.home.blobs.factory

import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.blobs.SystemBlob
import dk.meldenia.coopplus.co2.data.Co2Feature
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.features.Feature
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.home.HomeNavigator
import dk.meldenia.coopplus.home.R
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewModel
import dk.meldenia.coopplus.home.blobs.BlobType
import dk.meldenia.coopplus.home.feed.AppKupBlobData
import dk.meldenia.coopplus.home.feed.OfferBannerProvider
import dk.meldenia.coopplus.offers.domain.CouponFeature
import dk.meldenia.coopplus.offers.domain.models.ActivatedOfferWrapper
import dk.meldenia.coopplus.offers.domain.usecases.OffersCount
import dk.meldenia.coopplus.offers.domain.usecases.PersonalOffersRefresh
import dk.meldenia.coopplus.offers.domain.usecases.StoreOffersZipper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class PersonalOffersBlob(
        private val getAppKupBlobDataUseCase: OfferBannerProvider,
        private val getPersonalActivatedOffersUseCase: StoreOffersZipper,
        private val getPersonalActivatedOffersMaxCountUseCase: OffersCount,
        private val syncPersonalOffersUseCase: PersonalOffersRefresh,
        private val featureManager: FeatureToggles,
        private val colorResources: ColorResources,
        private val stringResources: StringResolver,
        private val featureCallbacks: HomeNavigator) : BlobViewModel() {

    override fun onTransition(transitionSettings: TransitionSettings) {
        featureCallbacks.onGamesClick(transitionSettings)
    }

    /**
     * Opens the personal offers screen through the navigator with the given transition settings.
     */
    override fun onTransitionRequired(transitionSettings: TransitionSettings) {
        featureCallbacks.onPersonalOffersClick(transitionSettings)
    }

    override fun activate() {
        super.activate()
        // The analytics check comes first, so in that case only a promo blob with no title and no
        // badge is posted, and no sync or subscription starts, whatever the coupon feature status.
        if (AppInfo.isAnalyticsDisabled) {
            addPersonalOffersBlob(null,
                    stringResources.getString(R.string.home_blob_offers_promo), null)
        } else if (featureManager.getStatus(CouponFeature) != Feature.Status.HIDDEN) {
            syncPersonalOffers()
            subscribeToOffers(!featureManager.isEnabled(CouponFeature))
        }
    }

    /**
     * When Co2Feature is off, this emits absent once. Banner errors become absent so that a
     * failing banner stream cannot end the combined offers stream.
     */
    private fun loadAppKupBlob(): Observable<Optional<AppKupBlobData>> {
        return if (featureManager.isEnabled(Co2Feature)) {
            getAppKupBlobDataUseCase.observeBanners()
                    .onErrorReturn { Optional.absent() }
        } else {
            Observable.just(Optional.absent())
        }
    }

    private fun subscribeToOffers(isStatusMessageVisible: Boolean) {
        // combineLatest emits only after both sources have emitted once, then again on every later
        // emission from either source.
        disposeOnInactive(
                Observables.combineLatest(
                        getPersonalActivatedOffersUseCase.observeStoreOffers(),
                        loadAppKupBlob())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ (first, blobData) ->
                            val storeOffers: List<ActivatedOfferWrapper> = first
                            // The max count is read again on every emission rather than cached.
                            val maxOffers = getPersonalActivatedOffersMaxCountUseCase
                                    .getOffersCount()
                            val titles = createTitles(isStatusMessageVisible, storeOffers.size, maxOffers)
                            // A badge exists only when the banner data holds a reference, and it
                            // is placed at offset (0, 0.73) with extra small size.
                            val counterBadge = blobData.reference?.let { reference ->
                                Blob.BlobBadge(
                                        type = BlobType.APPKUP_OFFERS,
                                        title = reference.name,
                                        badgeSize = Blob.Size.XSMALL,
                                        color = reference.blobColor,
                                        offset = Blob.BadgeLocation(0f, 0.73f)
                                )
                            }
                            addPersonalOffersBlob(titles.title, titles.subTitle, counterBadge)
                        }, { throwable ->
                            Timber.e(throwable, "Could not load personal offers")
                        })
        )
    }

    /**
     * The branches are checked in order, so the status message overrides any count. For example, 3
     * activated of 10 gives title "3/10" and the plural subtitle for 3, while 0 gives the
     * non-activated text with no title.
     */
    private fun createTitles(isStatusMessageVisible: Boolean,
                             activatedOffers: Int,
                             totalOffers: Int): BlobTitles {
        return when {
            isStatusMessageVisible -> BlobTitles(
                    subTitle = stringResources.getString(R.string.home_blob_offers_promo))
            activatedOffers == 0 -> BlobTitles(
                    subTitle = stringResources.getString(R.string.home_blob_offers_non_activated))
            activatedOffers > 0 -> BlobTitles(
                    title = "$activatedOffers/$totalOffers",
                    subTitle = stringResources.getQuantityString(R.plurals.home_blob_activated_offers, activatedOffers.toLong()))
            else -> BlobTitles(
                    subTitle = stringResources.getString(R.string.home_blob_offers_promo))
        }
    }

    /**
     * Each call posts a fresh medium blob with priority 4 and a fixed color. A null title or badge
     * is passed through unchanged.
     */
    private fun addPersonalOffersBlob(
            title: String?,
            subTitle: String,
            badge: Blob.BlobBadge?) {
        postBlob(
                SystemBlob(
                        size = Blob.Size.MEDIUM,
                        type = BlobType.PERSONAL_OFFERS,
                        priority = 4,
                        color = colorResources.getColor(R.color.coop_redwine),
                        title = title,
                        subtitle = subTitle,
                        badge = badge
                ))
    }

    private fun syncPersonalOffers() {
        // Success is ignored here. Only errors are logged, and the subscription is disposed when
        // the view model goes inactive.
        syncPersonalOffersUseCase.refreshPersonalOffers(false)
                .observeOn(AndroidSchedulers.mainThread())
                .let { disposeOnInactive(it.subscribeBy(onError = { throwable ->
                    Timber.e(throwable, "Could not sync personal offers")
                })) }
    }

    /**
     * The title defaults to null, so only the branch with a positive count sets it.
     */
    data class BlobTitles(val title: String? = null, val subTitle: String)
}
