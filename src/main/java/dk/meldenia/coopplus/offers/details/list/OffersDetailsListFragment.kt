/*
 * Hosts a pager of offer detail pages built from the navigation argument, gives the same argument
 * to an injected view model, and opens the pager on the selected offer once. Injection must run in
 * onAttach before initViewModel so that viewModelProvider is set. onViewCreated installs the
 * adapter before onStart moves the pager.
 */
package dk.meldenia.coopplus.offers.details.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.OfferDetailsBaseBinding
import javax.inject.Inject
import javax.inject.Provider

/**
 * This is the parent fragment for all offer details flows.
 */
class OffersDetailsListFragment : BaseViewModelFragment<DetailsOffersViewModel, OfferDetailsBaseBinding>() {
    private val Args: OffersDetailsListFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelProvider: Provider<DetailsOffersViewModel>

    /**
     * Stops the pager from being repositioned on later starts; it is set after the first jump or
     * when the fragment is recreated from saved state.
     */
    private var initialOfferShown = false

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        initViewModel(R.layout.offer_details_list_screen, BindingIds.viewModel) {
            viewModelProvider.get().apply {
                detailsParams = Args.offersParam
            }
        }

        super.onAttach(context)
    }

    /**
     * Moves the pager to the selected offer on the first start only. indexOf gives -1
     * when selectedOfferId is not in offers.
     */
    override fun onStart() {
        super.onStart()
        // to update selected offer
        if (!initialOfferShown) {
            binding.offersPager.setCurrentItem(Args.offersParam.offers.indexOf(Args.offersParam.selectedOfferId), false)
            initialOfferShown = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the initial jump is marked as done, so onStart leaves the pager position
        // alone.
        if (savedInstanceState != null) initialOfferShown = true
        with(binding.offersPager) {
            val params = Args.offersParam
            adapter = OffersPagerAdapter(params.offers, params.offerTab, params.chainId, this@OffersDetailsListFragment)
        }
    }
}
