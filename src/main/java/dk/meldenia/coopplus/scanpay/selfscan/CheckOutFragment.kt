/*
 * Scanner screen used for check-out. It builds a SelfScanViewModel from the injected provider and
 * gives it the QR code passed in the navigation arguments before the model is bound to
 * sp_check_out_screen. It reports the end analytics page.
 */
package dk.meldenia.coopplus.scanpay.selfscan

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.scanner.base.BaseScannerFragment
import dk.meldenia.coopplus.scanpay.BR
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.ScanPayAnalyticsEvents
import dk.meldenia.coopplus.scanpay.binding.ScannerScreenBindingBase
import javax.inject.Inject
import javax.inject.Provider

/**
 * The [CheckOutFragment] is the scanner screen used to check the user out of the store
 */
class CheckOutFragment : BaseScannerFragment<SelfScanViewModel, ScannerScreenBindingBase>(), SelfScanViewModel.SelfScanView {
    @Inject
    lateinit var viewModelProvider: Provider<SelfScanViewModel>
    override fun getScannerContainerId() = R.id.scanner_container

    override fun onAttach(context: Context) {
        // Injection has to come before the factory lambda runs, since that lambda reads
        // viewModelProvider.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.sp_check_out_screen, BR.viewModel) {
            viewModelProvider.get().apply {
                // navArgs reads this fragment's arguments bundle and throws if the fragment has no
                // arguments.
                val args: CheckOutFragmentArgs by navArgs()
                // The code is set on the model before it is handed back to initViewModel.
                scannedQrCode = args.qrCode
            }
        }
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage? get() {
        return ScanPayAnalyticsEvents.endEvent()
    }
}
