/*
 * Sandbox screen that only shows its input-fields layout. It injects dependencies, then registers
 * the layout and a plain ScreenViewModel factory before super.onAttach. It always reports true
 * from showVoucher. It adds no listeners, so anything the screen does comes from the layout and
 * its views.
 */
package dk.meldenia.coopplus.sandbox.screens

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.controllers.ScreenViewModel
import dk.meldenia.coopplus.sandbox.R
import dk.meldenia.coopplus.sandbox.SandboxConstants
import dk.meldenia.coopplus.sandbox.databinding.PhoneInputBaseBinding

class SandboxInputFieldsFragment:
    BaseViewModelFragment<ScreenViewModel, PhoneInputBaseBinding>() {

    private val showToolbar = true

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.sandbox_input_fields_screen, SandboxConstants.TEST_ID) {
            ScreenViewModel()
        }
        super.onAttach(context)
    }

    override fun showVoucher(): Boolean {
        return showToolbar
    }

}
