/*
 * A scanner screen nested inside BasketOverviewFragment: it builds its BasketScanViewModel from an
 * injected provider, then follows the parent's overview view model. A non-null resumeScanner value
 * there restarts scanning here, and switching the active screen to SCANNER sends the page view
 * again. When the view model reports a finished scan, control goes back to the parent, which shows
 * the cart.
 */
package dk.meldenia.coopplus.scanpay.selfscan.basket

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.scanpay.BR
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.ScanPayAnalyticsEvents
import dk.meldenia.coopplus.scanpay.binding.ScannerBaseBinding
import dk.meldenia.coopplus.scanner.base.BaseScannerFragment
import javax.inject.Inject
import javax.inject.Provider

class BasketScanFragment :
        BaseScannerFragment<BasketScanViewModel, ScannerBaseBinding>(),
        BasketScanViewModel.BasketScanView {

    @Inject
    lateinit var viewModelProvider: Provider<BasketScanViewModel>

    override val trackingPage: TrackingPage?
        get() = ScanPayAnalyticsEvents.basketScanEvent()

    /**
     * Resolved on first use, so it needs an attached parent; requireParentFragment throws if there
     * is none, and the cast throws if the parent is not a BasketOverviewFragment.
     */
    private val overviewViewModel: BasketOverviewViewModel by lazy { (requireParentFragment() as BasketOverviewFragment).viewModel }

    override fun getScannerContainerId(): Int
        = R.id.scanner_container

    override fun onAttach(context: Context) {
        // Injection must come first, because initViewModel below reads viewModelProvider, which is
        // a lateinit field until injected.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.sp_basket_scan_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observePropertyChange(overviewViewModel, BR.resumeScanner) {
            // Only a non-null value counts as a resume request, so clearing the property to null
            // does not restart the scanner.
            if (overviewViewModel.resumeScanner != null) {
                viewModel.resumeScanner()
            }
        }

        observePropertyChange(overviewViewModel, BR.activeScreen) {
            if (overviewViewModel.activeScreen == BasketOverviewViewModel.Screen.SCANNER) {
                // Clearing the flag lets trackPageView record again each time the user returns to
                // the scanner tab, not just on the first visit.
                pageViewTracked = false
                trackPageView()
            }
        }
    }

    override fun onScanFinished() {
        overviewViewModel.showCart()
    }
}
