/*
 * Shows the order-received screen: on attach it injects dependencies and binds
 * cf_order_received_screen to an OrderReceivedViewModel from the injected provider.
 */
package dk.meldenia.coopplus.coopfood.checkout

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.databinding.CheckoutBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import javax.inject.Inject

class OrderReceivedFragment : BaseViewModelFragment<OrderReceivedViewModel, CheckoutBinding>() {

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<OrderReceivedViewModel>

    override fun onAttach(context: Context) {
        // This runs before initViewModel, because the bound reference reads the lateinit
        // viewModelProvider immediately.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.cf_order_received_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun trackingEnabled(): Boolean = true
}
