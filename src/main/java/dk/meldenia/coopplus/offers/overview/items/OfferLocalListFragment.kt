/*
 * Shows the local offers tab by injecting a provider of LocalOffersViewModel, handing it to the
 * base list fragment and feeding the view model's offer list into a LocalOffersAdapter. onAttach
 * must inject before initViewModel, and onViewCreated must create the adapter before it registers
 * the observer that uses it. The tab and tracking page are fixed values. Tracking params are read
 * from the view model.
 */
package dk.meldenia.coopplus.offers.overview.items

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.OfferScreenTrackingPages
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.data.core.OfferTab
import dk.meldenia.coopplus.offers.databinding.OfferListBinding2
import dk.meldenia.coopplus.offers.overview.BaseOfferListFragment
import javax.inject.Inject
import javax.inject.Provider

/**
 * [Fragment] for displaying local offers.
 */
class OfferLocalListFragment : BaseOfferListFragment<LocalOffersViewModel, OfferListBinding2>() {

    @Inject
    lateinit var viewModelProvider: Provider<@JvmSuppressWildcards LocalOffersViewModel>
    private lateinit var listAdapter: LocalOffersAdapter

    companion object {
        /**
         * Puts the flag in the arguments bundle rather than a field, so it survives when the
         * system re-creates the fragment.
         */
        fun newInstance(isTransitionFinished: Boolean): OfferLocalListFragment {
            val fragment = OfferLocalListFragment()
            fragment.arguments = bundleOf("args.is_transition_finished" to isTransitionFinished)
            return fragment
        }
    }

    override val offerTab: OfferTab? get() = OfferTab.LOCAL
    override val trackingPage: TrackingPage? get() = OfferScreenTrackingPages.localOffers
    /**
     * Read from the view model on every access and not cached.
     */
    override val trackingParams: Map<String, String>? get() = viewModel.getTrackingParams()

    override fun onAttach(context: Context) {
        // Must run first: the bound reference viewModelProvider::get reads the lateinit property
        // at once and would throw if it were not yet injected.
        AndroidSupportInjection.inject(this)
        super.initViewModel(R.layout.offer_local_list_screen, BindingIds.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made for each created view, so a re-created view is not left holding
        // the old one.
        listAdapter = LocalOffersAdapter().also {
            binding.listView.adapter = it
        }

        // Every change to offerViewModels resubmits the whole list.
        observePropertyChange(viewModel, BindingIds.offerViewModels) {
            listAdapter.submitList(viewModel.getOfferViewModels())
        }
    }
}
