/*
 * Hosts the manual top-up screen and binds TopUpViewModel to its layout. It requests dark status
 * bar text and reports itself under the manual top-up tracking page.
 */
package dk.meldenia.coopplus.prime.foodaccount.topup

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.TrackingScreens
import dk.meldenia.coopplus.prime.databinding.TopUpBinding
import javax.inject.Provider

class TopUpFragment : BaseViewModelFragment<TopUpViewModel, TopUpBinding>() {


    /**
     * Injection must happen before initViewModel2, because viewModelProvider is lateinit. Reading
     * it before injection throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel2(R.layout.foodaccount_topup_screen, BindingVariables.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    @Suppress("JoinDeclarationAndAssignment")
    private val voucherEnabled = true

    lateinit var viewModelProvider: Provider<TopUpViewModel>

    /**
     * voucherEnabled is fixed at true, so this always returns true.
     */
    override val requestDarkStatusBarText: Boolean get() = voucherEnabled

    override val trackingPage: TrackingPage
        get() = TrackingScreens.primeManualTopUp
}
