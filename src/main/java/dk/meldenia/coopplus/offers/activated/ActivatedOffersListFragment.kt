/*
 * Hosts the activated-offers list screen. It builds its ActivatedOffersViewModel from the injected
 * provider and hands a bottom-sheet controller to that view model through setListener; onDestroy
 * detaches the controller again.
 */
package dk.meldenia.coopplus.offers.activated

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.ActivatedListBinding
import dk.meldenia.coopplus.ui.bottomsheet.BottomSheetController
import javax.inject.Inject
import javax.inject.Provider

class ActivatedOffersListFragment :
    BaseViewModelFragment<ActivatedOffersViewModel, ActivatedListBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<ActivatedOffersViewModel>

    fun setListener(controller: BottomSheetController?) {
        viewModel.activatedView = controller
    }

    override fun onAttach(context: Context) {
        // Injection must run before initViewModel, because its factory lambda reads
        // viewModelProvider, which only inject sets.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.activated_offers_list_screen, BindingIds.viewModel) {
            viewModelProvider.get()
        }
        super.onAttach(context)
    }

    override fun onDestroy() {
        // Clearing the reference means the view model no longer points at the controller once the
        // fragment is gone.
        viewModel.activatedView = null
        setListener(null)
        super.onDestroy()
    }
}
