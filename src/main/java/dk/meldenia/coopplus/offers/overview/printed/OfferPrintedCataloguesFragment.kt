/*
 * Hosts the printed-catalogue tab of the offers screen on top of BaseOfferListFragment. Its view
 * model comes from a Dagger-injected provider. newInstance stores the primary retail group and a
 * transition flag in the arguments. onAttach injects first, then registers the layout, binding
 * variable and view-model factory, and only then calls super. The overrides mark the screen as the
 * PRINTED tab and supply its tracking page, with tracking parameters read from the view model.
 */
package dk.meldenia.coopplus.offers.overview.printed

import android.content.Context
import androidx.core.os.bundleOf
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.OfferScreenTrackingPages
import dk.meldenia.coopplus.offers.data.core.OfferTab
import dk.meldenia.coopplus.offers.databinding.OverviewListBinding2
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.overview.BaseOfferListFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider

class OfferPrintedCataloguesFragment :
    BaseOfferListFragment<OfferPrintedCataloguesViewModel, OverviewListBinding2>() {
    companion object {

        fun newInstance(
            primaryRetailGroup: RetailGroup?,
            isTransitionFinished: Boolean
        ):
                OfferPrintedCataloguesFragment {
            val f = OfferPrintedCataloguesFragment()
            // These keys are plain strings, so code that reads them must spell them exactly the
            // same. A null retail group is stored as a null value under its key.
            f.arguments = bundleOf(
                "args.first_retail_group" to primaryRetailGroup,
                "args.is_transition_finished" to isTransitionFinished
            )
            return f
        }
    }

    @Inject
    lateinit var viewModelProvider: Provider<OfferPrintedCataloguesViewModel>

    override fun onAttach(context: Context) {
        // Injection must come first because initViewModel2 is given viewModelProvider. That
        // property is lateinit and throws if it is read before injection sets it.
        AndroidSupportInjection.inject(this)
        initViewModel2(
            R.layout.offer_printed_catalogues_screen,
            BindingIds.variableId,
            viewModelProvider::get
        )
        super.onAttach(context)
    }

    override val offerTab: OfferTab? get() = OfferTab.PRINTED

    override val trackingPage: TrackingPage? get() = OfferScreenTrackingPages.catalogueOffers

    /**
     * This value is computed on every read, so it always reflects the view model's current
     * parameters.
     */
    override val trackingParams: Map<String, String>? get() = viewModel.trackingParams
}
