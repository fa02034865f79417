/*
 * Hosts the Prime success screen. After injection it gives the base fragment a factory, and that
 * factory builds the view model from the injected provider and copies the successText navigation
 * argument into it. The screen also asks for dark status bar text.
 */
package dk.meldenia.coopplus.prime.onboarding.success

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.databinding.SuccessBaseBinding
import javax.inject.Inject
import javax.inject.Provider

class PrimeSuccessFragment : BaseViewModelFragment<PrimeSuccessViewModel, SuccessBaseBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<PrimeSuccessViewModel>

    private val toolbarEnabled = true

    override fun onAttach(context: Context) {
        // This runs before initViewModel so that viewModelProvider is already set whenever the
        // factory below calls it.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.prime_success_screen,
                variableId = BindingVariables.viewModel) {

            val args by navArgs<PrimeSuccessFragmentArgs>()
            viewModelProvider.get().apply { successText = args.successText }
        }

        super.onAttach(context)
    }

    override val requestDarkStatusBarText: Boolean get() = toolbarEnabled
}
