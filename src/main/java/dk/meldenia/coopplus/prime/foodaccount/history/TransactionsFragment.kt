/*
 * Shows the food account's transaction history list, bound to FoodAccountHistoryPresenter through
 * the foodaccount_transactions_screen layout. On attach it injects its dependencies first and then
 * hands the provider to initViewModel as the factory. It reports itself as the top-up history list
 * page for tracking.
 */
package dk.meldenia.coopplus.prime.foodaccount.history

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.TrackingScreens
import dk.meldenia.coopplus.prime.databinding.HistoryBinding
import javax.inject.Inject
import javax.inject.Provider

class TransactionsFragment : BaseViewModelFragment<FoodAccountHistoryPresenter, HistoryBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<FoodAccountHistoryPresenter>

    override fun onAttach(context: Context) {
        // The bound reference viewModelProvider::get on the next line reads the lateinit field at
        // once, so injection has to happen first.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.foodaccount_transactions_screen, BindingVariables.viewModel, viewModelProvider::get)

        super.onAttach(context)
    }

    override val trackingPage: TrackingPage get() = TrackingScreens.topUpHistoryList

    override val requestDarkStatusBarText: Boolean get() = true
}
