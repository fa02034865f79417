/*
 * Help screen of the check-out flow. It binds sp_check_out_help_screen to a ScanPayNavViewModel
 * from the injected provider and asks for dark status bar text.
 */
package dk.meldenia.coopplus.scanpay.selfscan

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.scanpay.BR
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.binding.ToolbarBaseBinding
import javax.inject.Inject
import javax.inject.Provider

/**
 * Help screen of the check-out flow
 */
class CheckOutHelpFragment : BaseViewModelFragment<ScanPayNavViewModel, ToolbarBaseBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<ScanPayNavViewModel>

    override fun onAttach(context: Context) {
        // Injection has to run first so that viewModelProvider is set when initViewModel reads it.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.sp_check_out_help_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override val requestDarkStatusBarText: Boolean get() {
        return true
    }
}
