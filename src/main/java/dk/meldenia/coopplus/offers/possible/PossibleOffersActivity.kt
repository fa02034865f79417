/*
 * Shows the possible offers for a query and a lir value passed in the launching intent, and lets
 * the user close the screen or open a retail selector as a filter. The companion writes both
 * values into a bundle under private keys, and onCreate reads them back into a newly provided view
 * model. The binding and view model are registered through baseBinding before super.onCreate, and
 * binding is used only after that call. After setup, the adapter is refilled each time the view
 * model's possibleOffers property changes.
 */
package dk.meldenia.coopplus.offers.possible

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.offers.BR
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.OfferPossibleScreenBinding
import dk.meldenia.coopplus.ui.retailselector.RetailSelectorActivity
import javax.inject.Inject
import javax.inject.Provider

class PossibleOffersActivity : BaseViewModelActivity<PossibleOfferViewModel, OfferPossibleScreenBinding>(),
    PossibleOfferViewModel.Commands {

    companion object {
        private const val KEY_QUERY = "key.query"
        private const val KEY_LIR = "key.lir"

        /**
         * Writes the same keys that onCreate reads back with getStringExtra, so the two must stay
         * in sync.
         */
        fun createArgs(query: String, lir: String): Bundle {
            return Bundle().apply {
                putString(KEY_QUERY, query)
                putString(KEY_LIR, lir)
            }
        }

        fun createNavTarget(query: String, lir: String, popUpTo: Int): SimpleNavTarget =
            SimpleNavTarget(
                PossibleOffersActivity::class.java,
                popUpTo = popUpTo,
                args = createArgs(query = query, lir = lir)
            )
    }

    @Inject
    lateinit var viewModelProvider: Provider<PossibleOfferViewModel>

    private lateinit var listAdapter: PossibleOffersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before the baseBinding factory reads viewModelProvider, or the lateinit
        // access throws.
        AndroidInjection.inject(this)
        baseBinding(
            R.layout.offer_possible_screen,
            BR.viewModel
        ) {
            viewModelProvider.get()
                .apply {
                    // getStringExtra returns null when an extra is absent, and that null is passed
                    // on unchanged.
                    setQuery(intent.getStringExtra(KEY_QUERY))
                    setLir(intent.getStringExtra(KEY_LIR))
                }
        }
        super.onCreate(savedInstanceState)
        binding.toolbar.setOnClose {
            onBackPressed()
        }
        binding.toolbar.setOnFilter {
            // availableRetailGroups is called on the PossibleOfferViewModel type itself, not on
            // this screen's viewModel instance.
            navigateTo(RetailSelectorActivity.NAV_TARGETS.createNavTarget(PossibleOfferViewModel.availableRetailGroups()))
        }
        listAdapter = PossibleOffersAdapter()
        binding.list.adapter = listAdapter
        // Refresh the list whenever the view model reports new offers
        observe(viewModel, BR.possibleOffers) {
            listAdapter.setItems(viewModel.possibleOffers())
        }
    }
}
