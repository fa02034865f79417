/*
 * Hosts the similar-products list. It injects its dependencies, builds the view model from the
 * provider and copies the navigation arguments into it. It also reports its tracking page with
 * delivery parameters and turns the voucher display on.
 */
package dk.meldenia.coopplus.coopfood.products

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.TrackingPages
import dk.meldenia.coopplus.coopfood.databinding.ProductListBinding
import javax.inject.Inject
import javax.inject.Provider

class SimilarProductsFragment : BaseViewModelFragment<SimilarProductsViewModel, ProductListBinding>() {

    @Inject
    lateinit var trackingHelper: Provider<ShopTracking>

    @Inject
    lateinit var viewModelProvider: Provider<SimilarProductsViewModel>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        initViewModel(R.layout.cf_similar_products_screen, BR.viewModel) {
            viewModelProvider.get().apply {
                // The required-stock argument becomes the view model's limit. All three values are
                // set before the factory returns the instance to initViewModel.
                val args by navArgs<SimilarProductsFragmentArgs>()
                productId = args.productId
                limit = args.requiredStock
                substituteId = args.substituteId
            }
        }
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage
        get() = TrackingPages.similarProductsPage()

    /**
     * Takes a tracker from the provider on each read and gives it this page before its parameters
     * are built.
     */
    override val trackingParams: Map<String, String>
        get() = trackingHelper.get()
                .apply { currentPage = trackingPage }
                .shopDeliveryParameters()

    override fun showVoucher(): Boolean = true
}
