/*
 * Hosts the sandbox main screen. On attach it injects dependencies, then hands a layout, a test id
 * and a view model factory to the base class before calling the superclass. It also turns on the
 * voucher display.
 */
package dk.meldenia.coopplus.sandbox.screens.main

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.sandbox.R
import dk.meldenia.coopplus.sandbox.SandboxConstants
import dk.meldenia.coopplus.sandbox.databinding.ActionsBaseBinding
import javax.inject.Inject
import javax.inject.Provider

class SandboxMainFragment : BaseViewModelFragment<SandboxMainViewModel, ActionsBaseBinding>() {

    @Inject
    internal lateinit var viewModelProvider: Provider<SandboxMainViewModel>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // Injection has to come first. The bound reference viewModelProvider::get reads the
        // lateinit field here, and it would throw if the field were not yet injected.
        initViewModel(R.layout.sandbox_main_screen,
                SandboxConstants.TEST_ID,
                viewModelProvider::get)
        super.onAttach(context)
    }

    override fun showVoucher() = true
}
