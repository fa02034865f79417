/*
 * Fills a small home-screen blob with offer-banner data and opens the games screen when the blob
 * is tapped. activate checks the Co2 feature once: while it is off, it subscribes to the banner
 * stream, and each emission that carries a reference is turned into a SystemBlob and posted. The
 * subscription goes to disposeOnInactive, so it lives only while the blob is active. With Co2
 * enabled, the blob is cleared instead of subscribing.
 */
package dk.meldenia.coopplus.home.blobs.factory

import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.blobs.SystemBlob
import dk.meldenia.coopplus.co2.data.Co2Feature
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.home.HomeNavigator
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewModel
import dk.meldenia.coopplus.home.blobs.BlobType
import dk.meldenia.coopplus.home.feed.AppKupBlobData
import dk.meldenia.coopplus.home.feed.OfferBannerProvider
import io.reactivex.functions.Consumer
import javax.inject.Inject

class AppKupBlob
@Inject constructor(
        private val appKupBlobDataUseCase: OfferBannerProvider,
        private val featureManager: FeatureToggles,
        private val drawableResources: DrawableResources,
        private val featureCallbacks: HomeNavigator
) : BlobViewModel() {

    private fun publishAppKupBlob(appKupBlobData: AppKupBlobData) {
        // The image is converted to a bitmap drawable only when present; a null image leaves that
        // slot null.
        postBlob(SystemBlob(
                Blob.Size.SMALL,
                BlobType.APPKUP_OFFERS,
                3,
                appKupBlobData.blobColor,
                appKupBlobData.name,
                null,
                appKupBlobData.formattedDate,
                null,
                appKupBlobData
                        .image?.let { drawableResources.toBitmapDrawable(it) },
                null,
                null
        ))
    }

    override fun onTransitionRequired(transitionSettings: TransitionSettings) {
        featureCallbacks.onGamesClick(transitionSettings)
    }

    override fun activate() {
        super.activate()
        // The toggle is read only at activation, so a change takes effect on the next activate
        // call.
        if (!featureManager.isEnabled(Co2Feature)) {
            appKupBlobDataUseCase.observeBanners()
                    .subscribe(Consumer {
                        // Emissions without a reference are skipped, so the last posted blob stays
                        // as it was.
                        val appKupBlobData = it.reference
                        if (appKupBlobData != null) publishAppKupBlob(appKupBlobData)
                    }, AppKupSyncErrorHandler.instance)
                    .let(this::disposeOnInactive)
        } else {
            clearBlob()
        }
    }
}
