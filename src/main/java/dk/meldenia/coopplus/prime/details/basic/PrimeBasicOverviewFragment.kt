/*
 * Hosts the basic overview screen and creates its view model through an injected provider.
 */
package dk.meldenia.coopplus.prime.details.basic

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.databinding.BasicListBaseBinding
import javax.inject.Inject

class PrimeBasicOverviewFragment :
    BaseViewModelFragment<BasicOverviewViewModel, BasicListBaseBinding>() {

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<BasicOverviewViewModel>

    override fun onAttach(context: Context) {
        // Injection must run first, because viewModelProvider is lateinit and reading it before
        // inject would throw.
        AndroidSupportInjection.inject(this)
        // Passes the provider's get as a factory instead of an already built view model.
        initViewModel(R.layout.prime_basic_overview_screen, BindingVariables.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override val requestDarkStatusBarText = true

}
