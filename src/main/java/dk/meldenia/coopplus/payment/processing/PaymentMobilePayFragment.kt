/*
 * Hosts the MobilePay processing screen with an injected view model. It passes the result for
 * request code 1 to that view model, and lets the base class handle every other request code.
 */
package dk.meldenia.coopplus.payment.processing

import android.content.Context
import android.content.Intent
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.ui.screens.ScreenFragment
import javax.inject.Inject
import javax.inject.Provider

class PaymentMobilePayFragment : ScreenFragment<MobilePayProcessingViewModel>() {

    @Inject
    lateinit var viewModelProvider: Provider<MobilePayProcessingViewModel>

    /**
     * Each call asks the injected Provider, so the Provider must be set before this runs.
     */
    override fun createViewModel(): MobilePayProcessingViewModel = viewModelProvider.get()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        timber.log.Timber.d("Received on activity result for request code %s: %s", requestCode, resultCode)
        when (requestCode) {
            1 ->
                viewModel.handleActivityResult(resultCode, data)
            else ->
                super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelProvider is populated before the
        // base-class attach logic.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
