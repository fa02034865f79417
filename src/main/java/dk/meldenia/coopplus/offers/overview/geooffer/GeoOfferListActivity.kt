/*
 * Shows the offers for one store as a list. The store's kardex id arrives as a launch extra and is
 * set on the view model inside the factory lambda. The list adapter is filled from the view
 * model's items once at creation, then refilled each time the items property reports a change.
 */
package dk.meldenia.coopplus.offers.overview.geooffer

import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.offers.OfferIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.OfferListBinding
import dk.meldenia.coopplus.offers.geo.GeoOfferListViewModel
import dk.meldenia.coopplus.offers.overview.items.LocalOffersAdapter
import javax.inject.Inject
import javax.inject.Provider

class GeoOfferListActivity : BaseViewModelActivity<GeoOfferListViewModel, OfferListBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<GeoOfferListViewModel>

    private lateinit var listAdapter: LocalOffersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the factory lambda because that lambda reads viewModelProvider, a
        // lateinit field that stays unset until injected.
        AndroidInjection.inject(this)
        initViewModel(R.layout.offer_geo_list_screen, OfferIds.viewModel) {
            val viewModel = viewModelProvider.get()
            // A missing extra yields -1L, which is passed to setKardexId unchanged.
            viewModel.setKardexId(intent.getLongExtra(EXTRA_GEO_STORE_KARDEX_ID, -1L))
            viewModel
        }
        super.onCreate(savedInstanceState)
        listAdapter = LocalOffersAdapter()
        binding.offerList.adapter = listAdapter
        // The list is filled once up front, so items that already exist show without waiting for a
        // change notice on OfferIds.items.
        listAdapter.submitList(viewModel.getItems())
        observe(viewModel, OfferIds.items) {
            listAdapter.submitList(viewModel.getItems())
        }
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
        binding.toolbar.onClose = View.OnClickListener { onBackPressed() }
    }

    companion object {

        private const val EXTRA_GEO_STORE_KARDEX_ID = "geo_store_kardex_id"

        /**
         * Stores the id under the same key that onCreate reads back with getLongExtra.
         */
        fun createNavTarget(kardexId: Long): NavTarget {
            val bundle = Bundle()
            bundle.putLong(EXTRA_GEO_STORE_KARDEX_ID, kardexId)
            return SimpleNavTarget(GeoOfferListActivity::class.java, args = bundle)
        }
    }
}
