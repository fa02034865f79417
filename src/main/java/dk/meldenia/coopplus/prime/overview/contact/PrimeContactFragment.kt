/*
 * Hosts the Prime contact screen, binding its layout to a view model taken from the injected
 * provider.
 */
package dk.meldenia.coopplus.prime.overview.contact

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.databinding.ContactToolbarBinding
import javax.inject.Inject
import javax.inject.Provider

class PrimeContactFragment : BaseViewModelFragment<PrimeContactViewModel, ContactToolbarBinding>() {

    override val requestDarkStatusBarText = true

    @Inject
    lateinit var viewModelProvider: Provider<PrimeContactViewModel>

    override fun onAttach(context: Context) {
        // Injection must come first, because initViewModel reads the lateinit viewModelProvider,
        // which throws if unset. Both steps run before super.onAttach.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.prime_contact_screen, BindingVariables.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

}
