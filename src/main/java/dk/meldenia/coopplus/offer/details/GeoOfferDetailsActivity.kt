/*
 * Screen that shows one offer's details, loaded by the id passed as an intent extra. Callers start
 * it through navTarget, which stores the id under the same key onCreate reads. The view model
 * comes from the injected provider and loads that id.
 */
package dk.meldenia.coopplus.offer.details

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BaseViewModelActivity
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.navigation.SimpleNavTarget
import dk.meldenia.coopplus.databinding.OfferFavouriteDetailsScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class GeoOfferDetailsActivity : BaseViewModelActivity<GeoOfferDetailsViewModel, OfferFavouriteDetailsScreenBinding>() {

    @Inject
    internal lateinit var viewModelProvider: Provider<GeoOfferDetailsViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before bindViewModel, whose block reads the injected provider.
        AndroidInjection.inject(this)

        bindViewModel(R.layout.offer_favourite_details_screen) {
            viewModelProvider.get().apply {
                // The extra is null if the screen was started without navTarget's bundle.
                loadContent(intent.getStringExtra(ARG_ITEM_ID))
            }
        }
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_up_second_level, R.anim.stay)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Pairs with the slide-up entry animation, so leaving slides this screen down.
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    companion object {
        private const val ARG_ITEM_ID = "args_item_id"

        fun navTarget(offerId: String): SimpleNavTarget {
            return SimpleNavTarget(
                GeoOfferDetailsActivity::class.java,
                extras = Bundle().apply { putString(ARG_ITEM_ID, offerId) }
            )
        }
    }
}
