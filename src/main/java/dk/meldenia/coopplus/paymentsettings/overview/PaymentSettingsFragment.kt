package dk.meldenia.coopplus.paymentsettings.overview

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.paymentsettings.BR
import dk.meldenia.coopplus.paymentsettings.PaymentSettingsScreens
import dk.meldenia.coopplus.paymentsettings.R
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator
import dk.meldenia.coopplus.paymentsettings.databinding.ToolbarLayoutBinding
import javax.inject.Inject
import javax.inject.Provider

class PaymentSettingsFragment : BaseViewModelFragment<PaymentSettingsViewModel, ToolbarLayoutBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<PaymentSettingsViewModel>

    @Inject
    lateinit var navigator: PaymentSettingsNavigator

    override val trackingPage: TrackingPage = PaymentSettingsScreens.paymentSettingsScreen

    /**
     * Injection has to run first: initViewModel is given viewModelProvider::get, and that lateinit
     * property throws until Dagger has set it. The view model is set up before super.onAttach
     * runs. The screen's binding (PaymentOverviewBinding) takes the view model as its item variable.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.payment_settings_screen, BR.item, viewModelProvider::get)
        super.onAttach(context)
    }
}
