/*
 * Shows the success screen after a PIN change, taking its view model from the injected provider.
 * Injection runs in onAttach before the superclass call. Once the view exists, the toolbar close
 * action is wired to the view model's close.
 */
package dk.meldenia.coopplus.paymentsettings.pin

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.ui.screens.ScreenFragment
import javax.inject.Inject

class PinCodeChangedFragment : ScreenFragment<PinChangeSuccessViewModel>() {

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<PinChangeSuccessViewModel>

    override fun showVoucher(): Boolean = true

    override fun createViewModel(): PinChangeSuccessViewModel = viewModelProvider.get()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.onCloseAction = { viewModel.close() }
    }
}
