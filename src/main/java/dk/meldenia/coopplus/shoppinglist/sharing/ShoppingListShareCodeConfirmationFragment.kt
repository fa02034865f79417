/*
 * Shows the confirmation after a share code has been accepted. onAttach injects dependencies, then
 * gives initViewModel a factory that copies itemsCount from the navigation arguments into the view
 * model. onViewCreated shows and plays the animation view each time the view is created.
 */
package dk.meldenia.coopplus.shoppinglist.sharing

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.databinding.SharingDialogBinding
import javax.inject.Inject
import javax.inject.Provider

class ShoppingListShareCodeConfirmationFragment : BaseViewModelFragment<ShoppingListShareCodeConfirmationViewModel, SharingDialogBinding>() {

    companion object {
        private const val SHOW_VOUCHER = true
    }

    @Inject
    lateinit var viewModelProvider: Provider<ShoppingListShareCodeConfirmationViewModel>

    override fun showVoucher() = SHOW_VOUCHER

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.shopping_list_share_code_confirmation_screen, BR.viewModel) {
            val viewModel = viewModelProvider.get()

            // Reading the lazy navArgs delegate parses the arguments here, and a missing
            // itemsCount makes fromBundle throw.
            val fragmentArgs by navArgs<ShoppingListShareCodeConfirmationFragmentArgs>()
            viewModel.itemsCount = fragmentArgs.itemsCount

            viewModel
        }
        super.onAttach(context)
    }

    private fun startAnimation() {
        // Visibility is set before the animation plays, so the view is shown while it animates.
        with(binding.animationView) {
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class handles view creation first, so binding is used only after that.
        super.onViewCreated(view, savedInstanceState)
        startAnimation()
    }
}
