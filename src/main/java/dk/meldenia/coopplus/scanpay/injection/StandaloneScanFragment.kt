/*
 * A scanner screen bound to StandaloneScanViewModel. It hands scan results to its parent fragment,
 * and it does so only when that parent implements ScannedItemListener. The view model calls back
 * through StandaloneScanView to close the scanner or report an item.
 */
package dk.meldenia.coopplus.scanpay.injection

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.scanner.base.BaseScannerFragment
import dk.meldenia.coopplus.scanpay.BR
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.ScanPayAnalyticsEvents
import dk.meldenia.coopplus.scanpay.binding.FrameToolbarBindingBase
import dk.meldenia.coopplus.scanpay.data.ScannedItemListener
import dk.meldenia.coopplus.scanpay.data.SimpleScannedItem
import javax.inject.Inject
import javax.inject.Provider

class StandaloneScanFragment :
    BaseScannerFragment<StandaloneScanViewModel, FrameToolbarBindingBase>(), StandaloneScanViewModel.StandaloneScanView {

  @Inject lateinit var viewModelProvider: Provider<StandaloneScanViewModel>

  override fun getScannerContainerId(): Int = R.id.scanner_container
  override val trackingPage: TrackingPage? get() = ScanPayAnalyticsEvents.basketScanEvent()

  /**
   * The safe cast makes this a silent no-op when the parent is absent or is not a
   * ScannedItemListener.
   */
  override fun closeScanner() {
    (parentFragment as? ScannedItemListener)?.onScanCompleted()
  }

  /**
   * The parent receives onScanCompleted before onItemScanned for the same item.
   */
  override fun onItemScanned(item: SimpleScannedItem) {
    closeScanner()
    (parentFragment as? ScannedItemListener)?.onItemScanned(item)
  }

  /**
   * Injection has to come first because initViewModel reads the lateinit viewModelProvider. Both
   * steps happen before super.onAttach.
   */
  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    initViewModel(R.layout.sp_standalone_scan_screen, BR.viewModel, viewModelProvider::get)
    super.onAttach(context)
  }
}
