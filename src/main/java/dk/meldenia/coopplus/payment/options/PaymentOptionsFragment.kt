/*
 * Hosts the payment options screen: dagger injects a view model provider, and the bound view model
 * is created on attach. The fragment reports the choose-payment tracking page and always shows the
 * voucher.
 */
package dk.meldenia.coopplus.payment.options

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.payment.BR
import dk.meldenia.coopplus.payment.PaymentTracking
import dk.meldenia.coopplus.payment.R
import dk.meldenia.coopplus.payment.databinding.PaymentOptionsFragmentBindingBase
import javax.inject.Inject
import javax.inject.Provider

class PaymentOptionsFragment : BaseViewModelFragment<PaymentOptionsViewModel, PaymentOptionsFragmentBindingBase>() {

    private val showsVoucher = true

    override fun showVoucher(): Boolean {
        return showsVoucher
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // Injection must run first, because viewModelProvider::get is the factory handed to
        // initViewModel.
        initViewModel(R.layout.payment_options_screen, BR.viewModel, viewModelProvider::get)

        super.onAttach(context)
    }

    /**
     * Calls choosePaymentEvent on each read rather than caching the result.
     */
    override val trackingPage: TrackingPage get() {
        return PaymentTracking.choosePaymentEvent()
    }

    @Inject
    lateinit var viewModelProvider: Provider<PaymentOptionsViewModel>
}
