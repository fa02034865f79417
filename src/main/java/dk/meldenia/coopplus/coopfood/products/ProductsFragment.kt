/*
 * Shows the products screen: when attached, it injects a provider of its view model and passes the
 * layout, binding variable and that provider to the base fragment.
 */
package dk.meldenia.coopplus.coopfood.products

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.databinding.CfProductsScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import javax.inject.Inject
import javax.inject.Provider

class ProductsFragment: BaseViewModelFragment<ProductsViewModel, CfProductsScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<ProductsViewModel>

    override fun onAttach(context: Context) {
        // Injection must come first, because the bound reference viewModelProvider::get reads the
        // lateinit field, and an unset field would throw.
        AndroidSupportInjection.inject(this)

        val resId = R.layout.cf_products_screen
        val bindingId = BR.viewModel
        setupViewModel(resId, bindingId, viewModelProvider::get)

        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
