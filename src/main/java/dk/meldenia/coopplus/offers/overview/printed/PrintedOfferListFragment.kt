/*
 * Printed-offers tab: it injects dependencies, then registers its layout, binding id and view
 * model factory before the base attach runs. Once the view exists, it gives the list a fresh
 * adapter. Each change to the view model's offers property then replaces the adapter's items.
 */
package dk.meldenia.coopplus.offers.overview.printed

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.offers.OfferIds
import dk.meldenia.coopplus.offers.OfferTrackingPages
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.data.OfferTab
import dk.meldenia.coopplus.offers.databinding.OfferPrintedListScreenBinding
import dk.meldenia.coopplus.offers.overview.BaseOfferListFragment
import javax.inject.Inject
import javax.inject.Provider

class PrintedOfferListFragment : BaseOfferListFragment<PrintedOfferListViewModel, OfferPrintedListScreenBinding>() {

    override val trackingPage: TrackingPage
        get() = OfferTrackingPages.printedOfferList()

    override val offerTab: OfferTab
        get() = OfferTab.PRINTED

    @Inject
    lateinit var viewModelProvider: Provider<PrintedOfferListViewModel>

    override fun onAttach(context: Context) {
        // Injection must come first: the bound reference viewModelProvider::get reads the lateinit
        // field when created and would throw if unset; both steps precede super.onAttach.
        AndroidSupportInjection.inject(this)
        setupViewModel(R.layout.offer_printed_list_screen, OfferIds.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    private lateinit var listAdapter: PrintedOffersAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made for each created view, since the RecyclerView is new each time.
        listAdapter = PrintedOffersAdapter()
        binding.offerList.adapter = listAdapter

        onPropertyChange(viewModel, OfferIds.offers) {
            listAdapter.listItems = viewModel.offers
        }
    }

    companion object {
        fun newInstance() = PrintedOfferListFragment()
    }
}
