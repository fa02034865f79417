/*
 * Hosts the base scanner inside the scanner_container view and binds a StartQrViewModel, supplied
 * by an injected provider, to the sp_start_qr_screen layout under the QR scan tracking page.
 */
package dk.meldenia.coopplus.scanpay.start

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.scanner.base.BaseScannerFragment
import dk.meldenia.coopplus.scanpay.BR
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.ScanPayAnalyticsEvents
import dk.meldenia.coopplus.scanpay.binding.StartQrBindingBase
import javax.inject.Inject
import javax.inject.Provider

class StartQrFragment: BaseScannerFragment<StartQrViewModel, StartQrBindingBase>(), StartQrViewModel.View {

    @Inject
    lateinit var viewModelProvider: Provider<StartQrViewModel>

    override fun onAttach(context: Context) {
        // Injection runs before initViewModel so that viewModelProvider is already set if the
        // factory lambda calls get().
        AndroidSupportInjection.inject(this)

        initViewModel(R.layout.sp_start_qr_screen, BR.viewModel) { viewModelProvider.get() }

        super.onAttach(context)
    }

    override fun getScannerContainerId(): Int {
        return R.id.scanner_container
    }

    /**
     * A custom getter, so qrScanEvent() is called again on each read.
     */
    override val trackingPage: TrackingPage? get() = ScanPayAnalyticsEvents.qrScanEvent()

}
