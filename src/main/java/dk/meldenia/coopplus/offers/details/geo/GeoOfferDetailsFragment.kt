/*
 * Attaches the geo offer details screen. After injection, it registers a factory with the details
 * layout and the item binding ID; the factory takes a view model from the injected provider and
 * sets its offerId from the navigation arguments.
 */
package dk.meldenia.coopplus.offers.details.geo

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.OfferToolbarBinding
import javax.inject.Inject
import javax.inject.Provider

class GeoOfferDetailsFragment :
    BaseViewModelFragment<GeoOfferDetailsViewModel, OfferToolbarBinding>() {

    @Inject lateinit var viewModelProvider: Provider<GeoOfferDetailsViewModel>

    override fun onAttach(context: Context) {
        // Injection must run first, because the factory reads the lateinit provider field.
        AndroidSupportInjection.inject(this)

        initViewModel(R.layout.offer_favourite_details_screen, BindingIds.item) {
            viewModelProvider.get().apply {

                // Offer ID from navigation args
                offerId = navArgs<GeoOfferDetailsFragmentArgs>().value.offerId

            }
        }

        super.onAttach(context)
    }
}
