/*
 * Shows the member-offer tab of the offer overview, with the same lifecycle as the local-offer
 * list. On attach it injects its dependencies and sets up the view model. In onViewCreated it
 * binds a list adapter that is reloaded whenever the view model reports new offers. There is no
 * store selection and no activity-result handling here.
 */
package dk.meldenia.coopplus.offers.overview.memberoffer

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.offers.OfferIds
import dk.meldenia.coopplus.offers.OfferTrackingPages
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.data.OfferTab
import dk.meldenia.coopplus.offers.databinding.OfferMemberListScreenBinding
import dk.meldenia.coopplus.offers.overview.BaseOfferListFragment
import javax.inject.Inject
import javax.inject.Provider

class MemberOfferListFragment : BaseOfferListFragment<MemberOfferListViewModel, OfferMemberListScreenBinding>() {

    companion object {
        fun newInstance(): MemberOfferListFragment = MemberOfferListFragment()
    }

    @Inject
    lateinit var viewModelProvider: Provider<MemberOfferListViewModel>

    override val trackingPage: TrackingPage
        get() = OfferTrackingPages.memberOffersPage()

    override val offerTab: OfferTab
        get() = OfferTab.MEMBER

    private lateinit var listAdapter: MemberOffersAdapter

    override fun onAttach(context: Context) {
        // Must run before setupViewModel, because viewModelProvider::get dereferences the lateinit
        // provider as soon as the reference is built.
        AndroidSupportInjection.inject(this)
        setupViewModel(R.layout.offer_member_list_screen, OfferIds.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made for every created view, so it never outlives the list it is
        // attached to.
        listAdapter = MemberOffersAdapter()
        binding.offerList.adapter = listAdapter

        // Each offers change notification copies the view model's current offers into the adapter.
        onPropertyChange(viewModel, OfferIds.offers) {
            listAdapter.setItems(viewModel.offers)
        }
    }
}
