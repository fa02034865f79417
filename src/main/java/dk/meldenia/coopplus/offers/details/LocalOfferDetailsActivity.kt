/*
 * Shows the details of one local offer, using the same layout and id-passing scheme as the geo
 * variant but with its own key and default transitions. It asks for dark status bar text, and it
 * stops any running favourite-status animation when paused.
 */
package dk.meldenia.coopplus.offers.details

import android.animation.Animator
import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.offers.OfferIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.OfferFavouriteDetailsScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class LocalOfferDetailsActivity : BaseViewModelActivity<LocalOfferDetailsViewModel, OfferFavouriteDetailsScreenBinding>() {
    @Inject lateinit var viewModelProvider: Provider<LocalOfferDetailsViewModel>
    private var favoriteStatusAnimator: Animator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before setupViewModel so the provider used by the factory lambda is injected.
        AndroidInjection.inject(this)
        super.setupViewModel(R.layout.offer_favourite_details_screen, OfferIds.viewModel) {
            viewModelProvider.get().apply { setOfferId(intent.getStringExtra(ARG_LOCAL_OFFER_ID)) }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Set as a property so the base class can read it.
     */
    override val requestDarkStatusBarText: Boolean = true

    /**
     * If no animator is set, or the animator has finished, nothing is cancelled.
     */
    override fun onPause() {
        favoriteStatusAnimator?.run {
            if (isRunning) favoriteStatusAnimator?.cancel()
        }
        super.onPause()
    }

    companion object {

        private const val ARG_LOCAL_OFFER_ID = "local_offer_id"

        /**
         * Exposed separately so callers can build the same bundle without a nav target. It uses
         * the key that onCreate reads.
         */
        fun createArguments(id: String) = Bundle().apply { putString(ARG_LOCAL_OFFER_ID, id) }

        fun createNavTarget(offerId: String): SimpleNavTarget =
            SimpleNavTarget(LocalOfferDetailsActivity::class.java, arguments = createArguments(offerId))
    }
}
