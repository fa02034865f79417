/*
 * Base class for fragments that embed a barcode picker and tie scanning to the fragment lifecycle.
 * onViewCreated builds the picker with the chosen symbologies, puts it into scanner_container and
 * connects the view model's scan listener. onStart checks the camera permission, reports a denial
 * to the view model when the view model asks for that, and requests the permission on API 23 and
 * later. onResume starts scanning when the permission is held, and onPause stops it. The paused
 * flag records whether start or stop was requested last, and the permission result reads it to
 * decide whether to restart.
 */
package dk.meldenia.coopplus.utils.screens

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.belritra.barcodepicker.BarcodePicker
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.utils.scanner.ScannerHelper

abstract class BaseScanFragment<VM : BaseScanViewModel<*>, B : ViewDataBinding>:
        BaseViewModelFragment<VM, B>(),
        ScanCommands {
    companion object {
        private const val CAMERA_REQUEST_CODE = 0
    }

    /**
     * Starts true, so a permission grant does not start scanning until startScanning has run at
     * least once.
     */
    protected var paused = true
    protected var qrScanner: BarcodePicker? = null
    /**
     * Read once in onViewCreated. After the picker exists, a change only takes effect through
     * applySymbology.
     */
    protected open val symbology: IntArray = ScannerHelper.defaultSymbologies()

    override fun startScanning() {
        paused = false
        // Posted to the UI thread so callers on any thread can use it. requireActivity throws if
        // the fragment is detached.
        requireActivity().runOnUiThread { qrScanner?.c() }
    }

    override fun stopScanning() {
        paused = true
        requireActivity().runOnUiThread { qrScanner?.d() }
    }

    /**
     * Set only by the permission result. onStart reports its own permission check to the view
     * model and leaves this flag unchanged.
     */
    protected var deniedCameraAccess = false

    protected open fun isScanReady(): Boolean {
        return context != null && ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    override fun onDestroy() {
        qrScanner = null
        super.onDestroy()
    }

    override fun onPause() {
        stopScanning()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String?>,
                                            grantResults: IntArray) {
        when (requestCode) {
            CAMERA_REQUEST_CODE -> {
                // An empty grantResults, as happens when the request is interrupted, is treated as
                // a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    deniedCameraAccess = false
                    // Restarts only if startScanning was the latest request. Otherwise the next
                    // onResume starts scanning.
                    if (!paused) startScanning()
                } else {
                    deniedCameraAccess = true
                    viewModel.setCameraDenied(true)
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isScanReady()) startScanning()
    }

    override fun onStart() {
        super.onStart()
        if (viewModel.shouldCheckCamera()) {
            // A missing context counts as denied.
            viewModel.setCameraDenied(context == null || ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        }
        when {
            context == null || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED -> {
                // Below API 23 the permission is granted at install, so no runtime request is
                // made.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        qrScanner = ScannerHelper.createPicker(requireActivity(), symbology)
        binding.root
                .findViewById<FrameLayout>(R.id.scanner_container)
                .addView(qrScanner, 0)

        qrScanner?.setOnScanListener(viewModel.getScanListener())

        val fadeView = binding.root.findViewById<View>(R.id.qr_code_to_fade)
        ScannerHelper.fadeView(fadeView)
    }

    protected fun applySymbology(acceptedSymbologies: IntArray) {
        // Does nothing if the picker has not been created yet or was cleared in onDestroy.
        qrScanner?.a(ScannerHelper.createScanSettings(acceptedSymbologies))
    }
}
