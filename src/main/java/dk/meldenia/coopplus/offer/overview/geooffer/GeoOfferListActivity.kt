/*
 * Lists the offers for one geo store, which is identified by the kardex id that navTarget puts in
 * the intent. onCreate passes that id to the view model and then attaches a GeoOfferListAdapter to
 * the recycler view. It fills the adapter with the current items and replaces them whenever the
 * view model reports a change. The screen slides up on entry, and the toolbar close button acts
 * like back.
 */
package dk.meldenia.coopplus.offer.overview.geooffer

import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BaseViewModelActivity
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.navigation.NavTarget
import dk.meldenia.coopplus.core.navigation.SimpleNavTarget
import dk.meldenia.coopplus.databinding.OfferGeoListScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class GeoOfferListActivity : BaseViewModelActivity<GeoOfferListViewModel, OfferGeoListScreenBinding>() {

    @Inject lateinit var viewModelProvider: Provider<GeoOfferListViewModel>

    private lateinit var listAdapter: GeoOfferListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        initViewModel(R.layout.offer_geo_list_screen) {
            viewModelProvider.get().apply {
                // If the extra is missing, the id falls back to -1.
                setKardexId(intent.getLongExtra(KEY_EXTRA_GEO_STORE_KARDEX_ID, -1))
            }
        }
        super.onCreate(savedInstanceState)
        listAdapter = GeoOfferListAdapter()
        binding.recyclerView.adapter = listAdapter
        // This seeds the list with the items present now. The observer below covers only the
        // changes after this point.
        listAdapter.setItems(viewModel.items)
        // Refresh the list when the items property changes
        observe(viewModel, 32) {
            listAdapter.setItems(viewModel.items)
        }
        // This entry animation slides the new screen up while the previous screen stays in place.
        overridePendingTransition(R.anim.slide_up_second_level, R.anim.stay)
        // Closing goes through onBackPressed, so it behaves the same as the system back action.
        binding.toolbar.setOnClose(View.OnClickListener { onBackPressed() })
    }

    companion object {

        private const val KEY_EXTRA_GEO_STORE_KARDEX_ID = "geo_store_kardex_id"


        fun navTarget(kardexId: Long): NavTarget {
            val bundle = Bundle()
            bundle.putLong(KEY_EXTRA_GEO_STORE_KARDEX_ID, kardexId)
            return SimpleNavTarget(GeoOfferListActivity::class.java, extras = bundle)
        }
    }
}
