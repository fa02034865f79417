/*
 * Hosts a scanner view inside a fragment and drives it from the view model's scannerActions
 * property. Once the view exists, the adapter is built by the view model and its view is inserted
 * into the container. Its result, image and vibration hooks are then wired, and a property
 * observer maps each action to the matching adapter lifecycle call. Fragment callbacks only ask
 * the view model to change the action, so every adapter call except those in recreateScanner
 * passes through that observer.
 */
package dk.meldenia.coopplus.scanner.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.scanner.BR
import dk.meldenia.coopplus.scanner.base.BaseScannerViewModel.ScannerAction
import timber.log.Timber

/**
 * This class denotes a BaseFragment which includes everything you need to use a scanner in an Android application.
 * You can concentrate on what to do when a scanner successfully scans a barcode and catch any error at Scanner UI level on every new scanner (Belritra, Mock, etc...) implementation.
 */
abstract class BaseScannerFragment<VM : BaseScannerViewModel<*>, B : ViewDataBinding> : BaseViewModelFragment<VM, B>(), DialogCommands {

    /**
     * Replaced on every scanner switch, and must be set by configureScanner before any action
     * arrives, because the observer reads it without a check.
     */
    private lateinit var scannerAdapter: ScannerAdapter

    @IdRes
    abstract fun getScannerContainerId(): Int

    private fun configureScanner() {
        scannerAdapter = viewModel.createScannerAdapter()
        val scannerElement = binding.root.findViewById<ViewGroup>(getScannerContainerId())
        // Index 0 places the scanner view beneath any children already in the container.
        scannerElement.addView(scannerAdapter.createView(requireContext()), 0)
        scannerAdapter.setScanResultListener(ScanResultListener {
            // Posting to the main looper makes resolveScannedCode run on the UI thread, whatever
            // thread the adapter reports from; that method pauses the scanner and changes the
            // bindable property.
            Handler(Looper.getMainLooper()).post {
            viewModel.resolveScannedCode(it)
        }
    })
    scannerAdapter.setScannedImageListener(viewModel::onScannedImage)
    scannerAdapter.setVibration(
        Vibration.TimedVibration(
            context = requireContext()
        )
    )
}

private fun bindScannerActions() {
    observePropertyChange(viewModel, BR.scannerActions) {
        when (viewModel.scannerActions) {
            ScannerAction.START_SCANNER -> {
                // Only start failures are caught here and reported to the view model; exceptions
                // from the other actions propagate.
                try {
                    scannerAdapter.onStart()
                } catch (throwable: Throwable) {
                    Timber.e(throwable, "Fail to start scanner:")
                    viewModel.onScannerError(throwable)
                }
            }

            ScannerAction.RESUME_SCANNER -> scannerAdapter.onResume()
            ScannerAction.PAUSE_SCANNER -> scannerAdapter.onPause()
            ScannerAction.STOP_SCANNER -> scannerAdapter.onStop()
            ScannerAction.DESTROY_SCANNER -> scannerAdapter.onDestroy()
            ScannerAction.SWITCH_SCANNER -> recreateScanner()
            else -> Unit
        }
    }
}

private fun recreateScanner() {
    try {
        // The old adapter is torn down in pause, stop, destroy order and its view is cleared
        // before an adapter for the newly selected type is built, started and resumed.
        scannerAdapter.onPause()
        scannerAdapter.onStop()
        scannerAdapter.onDestroy()
        val scannerElement = binding.root.findViewById<ViewGroup>(getScannerContainerId())
        scannerElement.removeAllViews()
        configureScanner()
        scannerAdapter.onStart()
        scannerAdapter.onResume()
    } catch (e: Exception) {
        Timber.e(e, "Fail to switch scanner:")
        viewModel.onScannerError(e)
    }
}

override fun onDestroyView() {
    val scannerElement = binding.root.findViewById<ViewGroup>(getScannerContainerId())
    scannerElement.removeAllViews()
    // This only sets DESTROY_SCANNER, and the observer turns that into the adapter's onDestroy
    // while the binding still exists, before super tears the view down.
    viewModel.destroyScanner()
    super.onDestroyView()
}

override fun onPause() {
    super.onPause()
    viewModel.stopScanner()
}

override fun onResume() {
    super.onResume()
    // Without permission the scanner is not started here; the view model starts it when its
    // permission check first reports true.
    if (viewModel.isPermissionGranted()) viewModel.startScanner()
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // configureScanner must run first, so that scannerAdapter is initialised before the observer
    // can fire.
    configureScanner()
    bindScannerActions()
}
}
