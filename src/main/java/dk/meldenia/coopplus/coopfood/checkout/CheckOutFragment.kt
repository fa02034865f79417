/*
 * Checkout screen that obtains its view model from a Dagger-injected provider and passes it, with
 * the layout and the vm binding variable, to the base fragment.
 */
package dk.meldenia.coopplus.coopfood.checkout

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.databinding.CfCheckOutScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import javax.inject.Inject
import javax.inject.Provider

internal class CheckOutFragment : BaseViewModelFragment<CheckOutViewModel, CfCheckOutScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<CheckOutViewModel>

    override fun onAttach(context: Context) {
        // Must run first, since the next line reads the lateinit provider.
        AndroidSupportInjection.inject(this)
        setupViewModel(R.layout.cf_check_out_screen, BR.vm, viewModelProvider::get)
        super.onAttach(context)
    }
}
