/*
 * Shows the payment success screen, with the view model coming from an injected provider. The
 * toolbar close button and the back press handled in the view model both end the flow through
 * finishFlow. The screen reports the payment-succeeded tracking page.
 */
package dk.meldenia.coopplus.payment.complete

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.payment.PaymentTracking
import dk.meldenia.coopplus.ui.screens.ScreenFragment
import javax.inject.Inject

class PaymentCompleteFragment : ScreenFragment<PaymentCompleteViewModel>() {

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<PaymentCompleteViewModel>


    override fun createViewModel() = viewModelProvider.get()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelProvider is set by the time
        // createViewModel can be reached.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closing from the toolbar takes the same path as a back press, so both pause and clear
        // the payment session.
        binding.toolbar.onCloseAction = {
            viewModel.finishFlow()
        }

    }

    override fun showVoucher() = closeable

    private val closeable = true

    override val trackingPage: TrackingPage
        get() = PaymentTracking.paymentSucceededEvent()

}
