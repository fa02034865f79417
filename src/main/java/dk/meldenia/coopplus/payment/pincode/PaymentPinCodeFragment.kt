/*
 * Shows the PIN entry screen. It binds the payment_pin_code_screen layout to a PinCodeViewModel
 * taken from the injected provider, and it reports the enter-PIN tracking page.
 */
package dk.meldenia.coopplus.payment.pincode

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.payment.BR
import dk.meldenia.coopplus.payment.PaymentTracking
import dk.meldenia.coopplus.payment.R
import dk.meldenia.coopplus.payment.databinding.PaymentPinCodeBinding
import javax.inject.Inject
import javax.inject.Provider

internal class PaymentPinCodeFragment : BaseViewModelFragment<PinCodeViewModel, PaymentPinCodeBinding>() {

    val showBackButton = true

    @Inject lateinit var viewModelProvider: Provider<PinCodeViewModel>

    override fun onAttach(context: Context) {
        // Injection has to come before initViewModel, because initViewModel reads the lateinit
        // viewModelProvider.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.payment_pin_code_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage
        get() = PaymentTracking.enterPinEvent()
}
