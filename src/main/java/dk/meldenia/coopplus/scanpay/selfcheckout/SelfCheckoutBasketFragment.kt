/*
 * Shows the self-checkout basket screen: on attach it injects dependencies, then registers a
 * factory that takes a view model from the injected provider and hands it the connectionPath
 * navigation argument; it also requests dark status bar text.
 */
package dk.meldenia.coopplus.scanpay.selfcheckout

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.scanpay.BR
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.binding.AnimationBindingBase
import javax.inject.Inject
import javax.inject.Provider

class SelfCheckoutBasketFragment : BaseViewModelFragment<SelfCheckoutBasketViewModel, AnimationBindingBase>(),
    DialogCommands,
    NavigationCommands {


    @Inject
    lateinit var viewModelProvider: Provider<SelfCheckoutBasketViewModel>

    override fun onAttach(context: Context) {
        // Injection comes first so viewModelProvider is set before the factory can read it, since
        // reading an unset lateinit field throws.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.sp_sc_basket_screen, BR.viewModel) {
            val viewModel = viewModelProvider.get()
            // navArgs is a lazy delegate, so the fragment arguments are parsed only when
            // connectionPath is read on the next line.
            val args by navArgs<SelfCheckoutBasketFragmentArgs>()
            viewModel.setConnectionPath(args.connectionPath)
            viewModel
        }
        super.onAttach(context)
    }

    override val requestDarkStatusBarText: Boolean get() {
        return true
    }
}
