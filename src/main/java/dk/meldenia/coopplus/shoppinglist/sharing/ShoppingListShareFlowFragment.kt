/*
 * Shows the share flow screen and also acts as ShareStartViewModel.ShareStartNavigator. onAttach
 * injects dependencies before passing provider::get to initViewModel. openShareCode sends a share
 * code out through the system share sheet.
 */
package dk.meldenia.coopplus.shoppinglist.sharing

import android.content.Context
import android.content.Intent
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.databinding.SharingToolbarBinding
import javax.inject.Inject
import javax.inject.Provider

class ShoppingListShareFlowFragment : BaseViewModelFragment<ShareStartViewModel, SharingToolbarBinding>(), ShareStartViewModel.ShareStartNavigator {

    companion object {
        private const val SHOW_VOUCHER = true
    }

    @Inject
    lateinit var viewModelProvider: Provider<ShareStartViewModel>

    override fun showVoucher() = SHOW_VOUCHER

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.shopping_list_share_flow_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun openShareCode(sharingListCode: String) {
        // Builds a plain-text ACTION_SEND intent whose body is the sharing string resource with
        // the code filled in.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, getString(R.string.shopping_list_sharing_action_body, sharingListCode))
        }
        // Wrapping the intent in a chooser shows the app picker every time, titled with the
        // enable-sharing button text.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.shopping_list_sharing_enable_sharing_button)))
    }
}
