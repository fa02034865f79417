/*
 * Shows the details of a member offer and reports one page view for it. onCreate injects
 * dependencies and builds the binding with a view model that takes the offer id from the launch
 * intent. After super.onCreate, it subscribes to two view model actions that both call
 * trackPageView. Tracking waits until the view model holds an offer and runs once per pageTracked
 * flag, so early actions send nothing and a later one can still send the view.
 */
package dk.meldenia.coopplus.offer.details

import android.animation.Animator
import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BaseViewModelActivity
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.navigation.SimpleNavTarget
import dk.meldenia.coopplus.core.di.CoreComponent
import dk.meldenia.coopplus.core.tracking.TrackingOfferMapper
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.databinding.OfferFavouriteDetailsScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class MemberOfferDetailsActivity :
    BaseViewModelActivity<MemberOfferDetailsViewModel, OfferFavouriteDetailsScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<MemberOfferDetailsViewModel>

    private var favoriteStatusAnimator: Animator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede the binding setup because viewModelProvider is lateinit and is
        // read in its lambda.
        AndroidInjection.inject(this)
        setupBindingCtor(R.layout.offer_favourite_details_screen) {
            viewModelProvider.get().apply {
                setOfferId(
                    intent.getStringExtra(
                        KEY_EXTRAS_OFFER_ID
                    )
                )
            }
        }
        super.onCreate(savedInstanceState)
        // Both observed actions lead to the same call, and trackPageView's own checks decide
        // whether anything is sent.
        observeAction(viewModel, 0) {
            trackPageView()
        }
        observeAction(viewModel, 8) {
            trackPageView()
        }
    }

    override val requestDarkStatusBarText = true

    override val trackingPage: TrackingPage
        get() = TrackingPage.OFFER_DETAIL

    override fun onPause() {
        if (favoriteStatusAnimator?.isRunning == true) {
            favoriteStatusAnimator?.cancel()
        }
        super.onPause()
    }

    override fun trackPageView() {
        // Returns early when the view was already tracked or the offer is not loaded yet.
        // pageTracked is set only after trackPage runs, so a call made before the offer arrives
        // leaves the way open for a later call.
        if (!pageTracked && viewModel.offer != null) {
            val page = trackingPage
            if (page != null) {
                val tracker = CoreComponent.instance.tracker()
                tracker.trackPage(
                    trackingPage,
                    viewModel.offer?.let { TrackingOfferMapper.toTrackingOffer(it) }
                )
                pageTracked = true
            }
        }
    }

    companion object {
        private const val KEY_EXTRAS_OFFER_ID = "offer_id"

        /**
         * Stores the id under the key onCreate reads, so the screen opened from this target loads
         * that offer.
         */
        fun navTarget(offerId: String) =
            SimpleNavTarget(
                MemberOfferDetailsActivity::class.java,
                extras = Bundle().also {
                    it.putString(KEY_EXTRAS_OFFER_ID, offerId)
                }
            )
    }
}
