/*
 * Hosts the bank screen. On attach it injects dependencies, binds a BankViewModel to the
 * bank_screen layout and reports a fixed tracking page. It also acts as the view model's BankView,
 * launching another installed app by package name when asked.
 */
package dk.meldenia.coopplus.moremenu.bank

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.moremenu.MoreMenuBR
import dk.meldenia.coopplus.moremenu.R
import dk.meldenia.coopplus.moremenu.databinding.BankFragmentBinding
import javax.inject.Inject
import javax.inject.Provider

internal class BankFragment : BaseViewModelFragment<BankViewModel, BankFragmentBinding>(), BankViewModel.BankView {
    companion object {
        private val bankEvent = TrackingPage("northfield-lending", "Northfield Lending")
    }

    @Inject
    lateinit var viewModelProvider: Provider<BankViewModel>

    override val trackingPage: TrackingPage
        get() = bankEvent

    override fun onAttach(context: Context) {
        // Injection must run before initViewModel, because the provider passed there is the
        // injected field, and both happen before super.onAttach.
        AndroidSupportInjection.inject(this)

        initViewModel(R.layout.bank_screen, MoreMenuBR.viewModel, viewModelProvider::get)

        super.onAttach(context)
    }

    override fun openApp(packageName: String) {
        val packageManager = requireContext().packageManager
        // When the package has no launch intent, for example when it is not installed, nothing
        // happens.
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
    }
}
