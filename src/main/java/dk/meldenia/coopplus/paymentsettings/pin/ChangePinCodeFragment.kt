/*
 * Hosts the PIN change screen. After injection it sets up the view model with the
 * change_pin_code_screen layout, bound as the viewModel variable, and passes in pinCodeType from
 * the navigation arguments.
 */
package dk.meldenia.coopplus.paymentsettings.pin

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.paymentsettings.PaymentSettingsBR
import dk.meldenia.coopplus.paymentsettings.PaymentSettingsScreens
import dk.meldenia.coopplus.paymentsettings.R
import dk.meldenia.coopplus.paymentsettings.databinding.PinFragmentBinding
import javax.inject.Inject

class ChangePinCodeFragment :
    BaseViewModelFragment<ChangePinCodeViewModel, PinFragmentBinding>() {

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<ChangePinCodeViewModel>

    override fun showVoucher(): Boolean = true

    override val trackingPage: TrackingPage = PaymentSettingsScreens.enterPinScreen

    override fun onAttach(context: Context) {
        // Injection has to come before initViewModel so that viewModelProvider is ready for the
        // factory lambda.
        AndroidSupportInjection.inject(this)

        initViewModel(R.layout.change_pin_code_screen, variableId = PaymentSettingsBR.viewModel) {
            // pinCodeType must be set before the view model's activate runs, because activate
            // reads it to decide whether back presses need confirmation.
            viewModelProvider.get().apply { pinCodeType = navArgs<ChangePinCodeFragmentArgs>().value.pinCodeType }
        }

        super.onAttach(context)
    }
}
