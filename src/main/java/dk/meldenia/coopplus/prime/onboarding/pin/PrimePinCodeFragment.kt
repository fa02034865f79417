/*
 * Hosts the PIN entry screen, injecting its view model and passing it the screen type from the
 * navigation arguments.
 */
package dk.meldenia.coopplus.prime.onboarding.pin

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.databinding.PinCodeFragmentBinding
import javax.inject.Inject
import javax.inject.Provider

class PrimePinCodeFragment : BaseViewModelFragment<PrimePinCodeViewModel, PinCodeFragmentBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<PrimePinCodeViewModel>

    override val requestDarkStatusBarText = true

    override fun onAttach(context: Context) {
        // Injection comes first because the factory below draws the view model from the injected
        // provider.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.prime_pin_code_screen, BindingVariables.viewModel) {
            viewModelProvider.get().apply {
                // navArgs reads the fragment's arguments through fromBundle, so a missing or null
                // screenType throws here.
                this.screenType = navArgs<PrimePinCodeFragmentArgs>().value.screenType
            }
        }
        super.onAttach(context)
    }
}
