/*
 * Shows the local-offer tab of the offer overview. On attach it injects its dependencies and hands
 * the base class a layout and a view-model factory. Once the view exists, it attaches a list
 * adapter that is refilled whenever the view model's offers change. A store chosen on the store
 * selection screen comes back through onActivityResult and is passed to the view model.
 */
package dk.meldenia.coopplus.offers.overview.localoffer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.store.Store
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.offers.OfferIds
import dk.meldenia.coopplus.offers.OfferTrackingPages
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.data.OfferTab
import dk.meldenia.coopplus.offers.databinding.OfferLocalListScreenBinding
import dk.meldenia.coopplus.offers.overview.BaseOfferListFragment
import javax.inject.Inject
import javax.inject.Provider

class LocalOfferListFragment : BaseOfferListFragment<LocalOfferListViewModel, OfferLocalListScreenBinding>() {

    companion object {
        fun newInstance(): LocalOfferListFragment = LocalOfferListFragment()

        /**
         * Extra key under which the store selection result carries the chosen Store as a
         * Parcelable.
         */
        private const val selectedStoreKey = "selected_store"
    }

    @Inject
    lateinit var viewModelProvider: Provider<LocalOfferListViewModel>

    override val trackingPage: TrackingPage
        get() = OfferTrackingPages.localOffersPage()

    override val offerTab: OfferTab?
        get() = OfferTab.LOCAL

    private lateinit var listAdapter: LocalOffersAdapter

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 530: result of the store selection
        if (requestCode == 530) {
            // Cancelled results and results without extras are ignored, so the previously selected
            // store is left as it was.
            if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                viewModel.selectStore(data.getParcelableExtra<Store>(selectedStoreKey))
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        // Injection has to come first: the bound reference viewModelProvider::get reads the
        // lateinit field at once, so calling setupViewModel before inject would throw
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        setupViewModel(R.layout.offer_local_list_screen, OfferIds.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made each time the view is created and is bound to that view's list.
        listAdapter = LocalOffersAdapter()
        binding.offerList.adapter = listAdapter

        // Each change of the offers property replaces the adapter's items with the view model's
        // current list.
        onPropertyChange(viewModel, OfferIds.offers) {
            listAdapter.setItems(viewModel.offers)
        }
    }
}
