/*
 * Builds the stamp card details screen: after injection, it hands initViewModel a factory that
 * takes a fresh view model from the provider, reads the navigation arguments and starts loading
 * the offer before returning that view model.
 */
package dk.meldenia.coopplus.offers.details.stampcard

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.StampCardBinding
import javax.inject.Inject
import javax.inject.Provider

class StampCardOfferDetailsFragment : BaseViewModelFragment<StampCardOfferDetailsViewModel, StampCardBinding>() {
    override val requestDarkStatusBarText: Boolean = true

    @Inject
    lateinit var viewModelProvider: Provider<StampCardOfferDetailsViewModel>

    override fun onAttach(context: Context) {
        // This must run before the factory below can use viewModelProvider, because only injection
        // sets that field.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.stamp_card_offer_details_screen, BindingIds.viewModel) {
            val viewModel = viewModelProvider.get()
            val arguments: StampCardOfferDetailsFragmentArgs by navArgs()
            viewModel.loadOffer(arguments.id, arguments.chainId, arguments.isListItem)

            viewModel
        }
        super.onAttach(context)
    }
}
