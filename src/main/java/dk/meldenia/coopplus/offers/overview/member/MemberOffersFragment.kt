/*
 * Shows the member offers tab. Its view model is built through an injected provider, and every
 * time the view model's offers property changes, the fragment hands the new list to a
 * MemberOffersAdapter. Injection has to finish during onAttach, before the base class sets up the
 * view model.
 */
package dk.meldenia.coopplus.offers.overview.member

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.offers.BR
import dk.meldenia.coopplus.offers.OfferScreenTrackingPages
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.data.core.OfferTab
import dk.meldenia.coopplus.offers.databinding.OverviewListBaseBinding
import dk.meldenia.coopplus.offers.overview.BaseOfferListFragment
import javax.inject.Inject
import javax.inject.Provider

class MemberOffersFragment : BaseOfferListFragment<MemberOffersViewModel, OverviewListBaseBinding>() {
    companion object Factory {
        /**
         * The bundle keys are plain strings that the base fragment is expected to read back. A
         * null group is stored as is.
         */
        fun newInstance(group: RetailGroup?, isFutureTransitionFinished: Boolean): MemberOffersFragment {
            val fragment = MemberOffersFragment()
            fragment.arguments = bundleOf(
                "args.first_retail_group" to group,
                "args.is_transition_finished" to isFutureTransitionFinished
            )
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // This must run before setupViewModel, because setupViewModel reads viewModelProvider, and
        // that lateinit field only has a value once injection has run.
        AndroidSupportInjection.inject(this)
        setupViewModel(R.layout.offer_member_list_screen, BR.offerListViewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage? get() = OfferScreenTrackingPages.memberOffers
    /**
     * Read at access time, so it uses the view model's tracking properties as they are at that
     * moment.
     */
    override val trackingParams: Map<String, String> get() = viewModel.getTrackingParams()

    @Inject
    lateinit var viewModelProvider: Provider<MemberOffersViewModel>
    private lateinit var listAdapter: MemberOffersAdapter

    override val offerTab: OfferTab? get() = OfferTab.MEMBER

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.itemsList.apply {
            // A new adapter is created each time the view is created, so the old adapter is never
            // reused after the view is recreated.
            listAdapter = MemberOffersAdapter()
            adapter = listAdapter
        }

        // The callback reads the whole current list from the view model rather than a changed
        // slice of it.
        observePropertyChange(viewModel, BR.offers) {
            listAdapter.submitList(viewModel.getOfferItems())
        }
    }
}
