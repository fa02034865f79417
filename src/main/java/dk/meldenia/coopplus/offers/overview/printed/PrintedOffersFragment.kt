/*
 * Shows the printed-offers tab as a recycler list backed by PrintedOffersViewModel. onAttach
 * injects dependencies and sets up the view model, and onViewCreated gives the list a fresh
 * adapter. From then on, each change to the view model's items property is pushed into that
 * adapter. newInstance packs the retail group and transition flag into the fragment arguments.
 */
package dk.meldenia.coopplus.offers.overview.printed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.OfferScreenTrackingPages
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.data.core.OfferTab
import dk.meldenia.coopplus.offers.databinding.OverviewFeedBinding
import dk.meldenia.coopplus.offers.overview.BaseOfferListFragment
import javax.inject.Inject
import javax.inject.Provider

class PrintedOffersFragment : BaseOfferListFragment<PrintedOffersViewModel, OverviewFeedBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<PrintedOffersViewModel>

    private lateinit var listAdapter: PrintedOffersAdapter

    override fun onAttach(context: Context) {
        // Injection must come first: viewModelProvider is lateinit and would throw if
        // initViewModel read it before it was set.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.offer_printed_list_screen, BindingIds.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.also {
            // A new adapter is made on every view creation, so a recreated view never keeps a list
            // bound to the old RecyclerView.
            listAdapter = PrintedOffersAdapter()
            it.adapter = listAdapter
        }
        // Only a change reported under BindingIds.items resubmits the list; the adapter works out
        // what changed from the DiffableItem entries.
        observePropertyChange(viewModel, BindingIds.items) { listAdapter.submitList(viewModel.items) }
    }

    override val offerTab: OfferTab? get() = OfferTab.PRINTED

    override val trackingPage: TrackingPage? get() = OfferScreenTrackingPages.simplePaperOffersList

    companion object {
        fun newInstance(firstRetailGroup: RetailGroup?, isTransitionFinished: Boolean): PrintedOffersFragment =
            PrintedOffersFragment().apply {
                // The values are stored under these exact keys, so any code reading them must use
                // the same strings.
                arguments = bundleOf(
                    "args.first_retail_group" to firstRetailGroup,
                    "args.is_transition_finished" to isTransitionFinished)
            }
    }

    /**
     * Read through viewModel, so this is only valid after onAttach has set the view model up.
     */
    override val trackingParams: Map<String, String>? get() = viewModel.trackingParams
}
