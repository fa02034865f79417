/*
 * Shows a small home-screen blob with the number of active stamp card offers, but only while the
 * offer feature toggle is on. On activate it checks the toggle and then subscribes to the count
 * from the use case, receiving results on the Android main thread. A positive count posts a
 * SystemBlob, and zero or less clears it. The subscription is tied to disposeOnDestroy, so it
 * lasts until the view model is destroyed rather than until it goes inactive.
 */
package dk.meldenia.coopplus.home.blobs.factory

import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.blobs.SystemBlob
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.home.HomeNavigator
import dk.meldenia.coopplus.home.R
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewModel
import dk.meldenia.coopplus.home.blobs.BlobType
import dk.meldenia.coopplus.offers.domain.OfferFeature
import dk.meldenia.coopplus.offers.domain.providers.StampCardCount
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class StampCardOffersBlob(private val getActiveStampCardOffersCountUseCase: StampCardCount,
                          private val colorResources: ColorResources,
                          private val stringResources: StringResolver,
                          private val featureManager: FeatureToggles,
                          private val featureCallbacks: HomeNavigator)
    : BlobViewModel() {

    override fun activate() {
        super.activate()
        // When the toggle is off, no count is requested and clearBlob removes any blob previously
        // posted by this view model.
        if (featureManager.isEnabled(OfferFeature)) {
            loadActiveOffersCount()
        } else {
            clearBlob()
        }
    }

    override fun onTransitionRequired(transitionSettings: TransitionSettings) {
        featureCallbacks.onCo2Click(transitionSettings)
    }

    private fun loadActiveOffersCount() {
        // Errors are only logged, so a failed count leaves the blob as it was before the failure.
        disposeOnDestroy(
            getActiveStampCardOffersCountUseCase.count()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy({ e -> Timber.e(e, "Failed to get count of active stamp cards") }, { activeCount ->
                    if (activeCount > 0) {
                        // For example, a count of 3 formats the title string with 3, while a count
                        // of 0 clears the blob instead.
                        publishBlob(activeCount)
                    } else {
                        clearBlob()
                    }
                })
        )
    }

    /**
     * Size, type, priority, colour and subtitle are fixed, and only the title depends on the
     * count.
     */
    private fun publishBlob(count: Int) {
        postBlob(
            SystemBlob(
                size = Blob.Size.SMALL,
                type = BlobType.STAMP_CARD,
                priority = 7,
                color = colorResources.getColor(R.color.coop_redwine),
                title = stringResources.getStringFormatted(R.string.home_blob_stamp_card_offers_title, count),
                subtitle = stringResources.getString(R.string.home_blob_stamp_card_offers_subtitle)
            )
        )
    }
}
