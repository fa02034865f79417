/*
 * Shows the offers of one store in a list. onAttach injects the fragment and builds its view model
 * from the injected provider, handing it the store's kardex id from the navigation arguments.
 * onViewCreated attaches a LocalOffersAdapter to the list, fills it once from the view model's
 * current items, and refills it each time the items property changes.
 */
package dk.meldenia.coopplus.offers.geo

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.OfferListBinding
import dk.meldenia.coopplus.offers.overview.items.LocalOffersAdapter
import javax.inject.Inject
import javax.inject.Provider

/**
 * The offers of the store the user is near ("all offers in this store").
 */
class GeoOfferListFragment : BaseViewModelFragment<GeoOfferListViewModel, OfferListBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<GeoOfferListViewModel>

    private lateinit var listAdapter: LocalOffersAdapter

    override fun onAttach(context: Context) {
        // Injection must run first, because the initViewModel block reads viewModelProvider.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.offer_geo_list_screen, BindingIds.viewModel) {
            val args: GeoOfferListFragmentArgs by navArgs()
            viewModelProvider.get().apply { setKardexId(args.geoStoreKardexId) }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listAdapter = LocalOffersAdapter()
        binding.offerList.adapter = listAdapter
        // This first submit covers items loaded before the view existed, since the observer only
        // reacts to later changes.
        listAdapter.submitList(viewModel.getItems())
        observePropertyChange(viewModel, BindingIds.items) {
            listAdapter.submitList(viewModel.getItems())
        }
    }
}
