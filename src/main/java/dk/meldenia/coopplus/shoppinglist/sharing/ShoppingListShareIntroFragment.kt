/*
 * Shows the sharing intro screen backed by SharingIntroViewModel. Injection runs before
 * initViewModel receives provider::get, because the lateinit provider must be set by then.
 */
package dk.meldenia.coopplus.shoppinglist.sharing

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListShareCodeBinding
import dk.meldenia.coopplus.shoppinglist.ShoppingListScreens
import javax.inject.Inject
import javax.inject.Provider

class ShoppingListShareIntroFragment : BaseViewModelFragment<SharingIntroViewModel, ShoppingListShareCodeBinding>() {

    companion object {
        private const val SHOW_VOUCHER = true
    }

    @Inject
    lateinit var viewModelProvider: Provider<SharingIntroViewModel>

    override fun showVoucher() = SHOW_VOUCHER

    /**
     * This is a getter, not a stored value, so ShoppingListScreens.shareListScreen is read on each
     * access to report this screen as the tracking page.
     */
    override val trackingPage get() = ShoppingListScreens.shareListScreen

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.shopping_list_share_intro_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }
}
