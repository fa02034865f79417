/*
 * Shows the payment-processing screen. It creates its PaymentProcessingViewModel from the injected
 * provider and reports the processing tracking page.
 */
package dk.meldenia.coopplus.payment.processing

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.payment.PaymentTracking
import dk.meldenia.coopplus.ui.screens.ScreenFragment
import javax.inject.Inject
import javax.inject.Provider

internal class PaymentProcessingFragment : ScreenFragment<PaymentProcessingViewModel>() {

    @Inject lateinit var viewModelProvider: Provider<PaymentProcessingViewModel>

    override fun createViewModel(): PaymentProcessingViewModel = viewModelProvider.get()

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so viewModelProvider is already set when
        // createViewModel reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage
        get() = PaymentTracking.paymentProcessingEvent()
}
