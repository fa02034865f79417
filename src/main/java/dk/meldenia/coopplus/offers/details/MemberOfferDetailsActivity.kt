/*
 * Shows the details of one member offer. onCreate injects dependencies first, so viewModelProvider
 * is ready when setup's lambda builds the view model and loads the offer by the id read from the
 * launching intent; only after that does super.onCreate run. Changes to the loading indicator and
 * error properties both call trackPageView, which reports the page once the offer is present. The
 * companion builds the bundle and navigation target that carry the id under the key onCreate
 * reads.
 */
package dk.meldenia.coopplus.offers.details

import android.animation.Animator
import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.offers.OfferIds
import dk.meldenia.coopplus.offers.OfferTrackingPages
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.OfferFavouriteDetailsScreenBinding
import dk.meldenia.coopplus.offers.toTrackingContext
import javax.inject.Inject
import javax.inject.Provider

class MemberOfferDetailsActivity : BaseViewModelActivity<MemberOfferDetailsViewModel, OfferFavouriteDetailsScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<MemberOfferDetailsViewModel>

    /**
     * Checked in onPause, where it is cancelled only while still running.
     */
    private var favoriteStatusAnimator: Animator? = null

    override val trackingPage: TrackingPage
        get() = OfferTrackingPages.DETAILS

    override val requestDarkStatusBarText: Boolean
        get() = true

    override fun trackPageView() {
        // Returns early until the offer has loaded, so a loading or error change before then
        // tracks nothing and a later change tries again; once pageViewTracked is set, further
        // changes are ignored.
        if (wasPageViewTracked() || viewModel.offer == null) return
        tracker.trackPage(trackingPage, viewModel.offer?.let { it.toTrackingContext() })
        pageViewTracked = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // The factory lambda reads the id from the intent, so a launch without createExtras passes
        // null to loadMemberOffer.
        setup<MemberOfferDetailsViewModel>(R.layout.offer_favourite_details_screen, OfferIds.VIEW_MODEL) {
            viewModelProvider.get().apply {
                loadMemberOffer(intent.getStringExtra(KEY_EXTRAS_OFFER_ID))
            }
        }
        super.onCreate(savedInstanceState)
        // Both observers share the once-only guard in trackPageView, so whichever fires first
        // after the offer arrives records the page.
        track(viewModel, OfferIds.PROPERTY_LOADING_INDICATOR) {
            trackPageView()
        }
        track(viewModel, OfferIds.PROPERTY_ERROR) {
            trackPageView()
        }
    }

    override fun onPause() {
        if (null != favoriteStatusAnimator && favoriteStatusAnimator?.isRunning== true) {
            favoriteStatusAnimator?.cancel()
        }
        super.onPause()

    }

    companion object {
        private const val KEY_EXTRAS_OFFER_ID = "offer_id"


        /**
         * Uses the same key constant as onCreate, so ids put here are the ones loadMemberOffer
         * receives.
         */
        fun createExtras(id: String): Bundle {
            return Bundle().apply {
                putString(KEY_EXTRAS_OFFER_ID, id)
            }
        }

        fun createNavTarget(id: String): SimpleNavTarget {
            return SimpleNavTarget(MemberOfferDetailsActivity::class.java, null, null, createExtras(id))
        }
    }
}
