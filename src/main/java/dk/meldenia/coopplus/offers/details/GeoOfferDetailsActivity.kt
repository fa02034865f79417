/*
 * Opens the details screen for a single geo offer, sliding up from the bottom and back down when
 * closed. createNavTarget stores the offer id in the arguments under ARG_ITEM_ID, and onCreate
 * reads it from the intent to set up the view model.
 */
package dk.meldenia.coopplus.offers.details

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.offers.OfferIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.OfferFavouriteDetailsScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class GeoOfferDetailsActivity : BaseViewModelActivity<GeoOfferDetailsViewModel, OfferFavouriteDetailsScreenBinding>() {

    @Inject internal lateinit var viewModelProvider: Provider<GeoOfferDetailsViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so viewModelProvider is filled before the view-model factory below
        // can use it.
        AndroidInjection.inject(this)
        super.setupViewModel(R.layout.offer_favourite_details_screen, OfferIds.viewModel) {
            viewModelProvider.get().apply { setOfferId(intent.getStringExtra(ARG_ITEM_ID)) }
        }
        super.onCreate(savedInstanceState)
        // The new screen slides in from the bottom while the previous one stays still.
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the closing animation overrides the default, reversing the opening
        // slide.
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }

    companion object {
        /**
         * Both createNavTarget and onCreate use this key, so they must match.
         */
        private const val ARG_ITEM_ID = "args_item_id"
        fun createNavTarget(offerId: String): SimpleNavTarget {
            return SimpleNavTarget(
                GeoOfferDetailsActivity::class.java,
                arguments = Bundle().apply {
                    putString(ARG_ITEM_ID, offerId)
                }
            )
        }
    }
}
