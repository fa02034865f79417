/*
 * Hosts the food account credit screen by wiring an injected CreditViewModel provider into the
 * base fragment's view model setup during attach, with dark status bar text and the prime credit
 * tracking page.
 */
package dk.meldenia.coopplus.prime.foodaccount.credit

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.TrackingScreens
import dk.meldenia.coopplus.prime.databinding.FoodAccountCreditBinding
import javax.inject.Inject
import javax.inject.Provider

class CreditFragment : BaseViewModelFragment<CreditViewModel, FoodAccountCreditBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<CreditViewModel>

    override fun onAttach(context: Context) {
        // Injection must run first: the bound reference viewModelProvider::get reads the lateinit
        // field right away and would throw if it were still unset.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.foodaccount_credit_screen, variableId = BindingVariables.viewModel, viewModelCreator = viewModelProvider::get)
        super.onAttach(context)
    }

    override val requestDarkStatusBarText: Boolean get() = true
    override val trackingPage get() = TrackingScreens.primeCredit
}
