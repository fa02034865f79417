/*
 * Hosts the member card scanner screen. After dependency injection it builds the view model
 * through the injected provider and binds it to the layout's viewModel variable. It also passes on
 * the startedFromInStoreTab argument, which the view model later uses to choose what closing the
 * screen does.
 */
package dk.meldenia.coopplus.membercard.scanner

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.membercard.BR
import dk.meldenia.coopplus.membercard.MemberCardTracking
import dk.meldenia.coopplus.membercard.R
import dk.meldenia.coopplus.membercard.binding.MemberCardScanScreenBinding
import dk.meldenia.coopplus.scanner.base.BaseScannerFragment
import javax.inject.Inject
import javax.inject.Provider

class MemberCardFragment :
    BaseScannerFragment<MemberCardViewModel, MemberCardScanScreenBinding>(),
    DialogCommands, NavigationCommands {

    @Inject
    lateinit var viewModelProvider: Provider<MemberCardViewModel>

    override fun getScannerContainerId(): Int
        = R.id.scanner_container

    override fun onAttach(context: Context) {
        // Injection runs before initViewModel and super.onAttach so that viewModelProvider is set
        // before the factory lambda can read it.
        AndroidSupportInjection.inject(this)
        initViewModel(layoutId = R.layout.member_card_scan_screen, variableId = BR.viewModel) {
            val memberCardViewModel = viewModelProvider.get()
            // Missing arguments and a missing key both give false.
            memberCardViewModel.setStartedFromInStoreTab(
                arguments?.getBoolean("startedFromInStoreTab", false) ?: false
            )
            return@initViewModel memberCardViewModel
        }
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage? get() = MemberCardTracking.scanQrEvent

}
