/*
 * Shows the share-code screen backed by SharingEnableViewModel, without reading any navigation
 * arguments. onAttach injects dependencies first so the lateinit provider is set, then passes
 * provider::get to initViewModel. onViewCreated fires the code view's click right after the base
 * class has set up the view.
 */
package dk.meldenia.coopplus.shoppinglist.sharing

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.databinding.SharingCodeBinding
import javax.inject.Inject
import javax.inject.Provider

class ShoppingListShareCodeFragment : BaseViewModelFragment<SharingEnableViewModel, SharingCodeBinding>() {

    companion object {
        private const val SHOW_VOUCHER = true
    }

    @Inject
    lateinit var viewModelProvider: Provider<SharingEnableViewModel>

    override fun showVoucher() = SHOW_VOUCHER

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.shopping_list_share_code_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs the code view's click handler as soon as the screen is shown
        binding.sharingCodeView.callOnClick()
    }
}
