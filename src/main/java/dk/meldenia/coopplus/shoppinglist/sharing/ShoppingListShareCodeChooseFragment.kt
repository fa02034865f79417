/*
 * Hosts the screen where a received share code is accepted, with or without merging the local
 * items. onAttach injects dependencies first, because the factory given to initViewModel reads the
 * lateinit provider. That factory builds the view model and seeds it with the code and item count
 * from the navigation arguments.
 */
package dk.meldenia.coopplus.shoppinglist.sharing

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.databinding.AbstractShoppingListBinding
import javax.inject.Inject
import javax.inject.Provider

class ShoppingListShareCodeChooseFragment : BaseViewModelFragment<ShoppingListShareCodeChooseViewModel, AbstractShoppingListBinding>() {

    companion object {
        private const val SHOW_VOUCHER = true
    }

    @Inject
    lateinit var viewModelProvider: Provider<ShoppingListShareCodeChooseViewModel>

    override fun showVoucher() = SHOW_VOUCHER

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.shopping_list_share_code_choose_screen, BR.viewModel) {
            val viewModel = viewModelProvider.get()

            // navArgs is lazy, so the arguments bundle is parsed only here, and a missing code or
            // itemsCount throws.
            val fragmentArgs by navArgs<ShoppingListShareCodeChooseFragmentArgs>()
            viewModel.setShareCode(fragmentArgs.code)
            viewModel.setItemsCount(fragmentArgs.itemsCount)

            viewModel
        }
        super.onAttach(context)
    }
}
