/*
 * Adapts the camera barcode-capture library to the app's ScannerAdapter interface. createView must
 * run first: it builds the capture context, takes the default camera, registers this instance's id
 * with the shared tracker and attaches a capture listener. The lifecycle methods then depend on
 * those fields through checkNotNull. Each recognized code disables capture, triggers vibration,
 * and is passed as RawScannedData to the result listener and, with a frame bitmap, to the image
 * listener. onStop turns the camera off only when the tracker holds at most one id, and onDestroy
 * unregisters the id and drops every reference.
 */
package dk.meldenia.coopplus.scanner.belritra

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.capture.BarcodeCaptureListener
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSession
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSettings
import com.belritra.datacapture.core.common.feedback.Feedback
import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.context.DataCaptureContext
import com.belritra.datacapture.core.context.DataCaptureContextBuilder
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.time.TimeInterval
import com.belritra.datacapture.core.ui.DataCaptureView
import dk.meldenia.coopplus.scanner.base.ScanResultListener
import dk.meldenia.coopplus.scanner.base.ScannedImageListener
import dk.meldenia.coopplus.scanner.base.ScannerAdapter
import dk.meldenia.coopplus.scanner.base.Vibration
import dk.meldenia.coopplus.scanner.codes.RawScannedData
import timber.log.Timber
import java.util.UUID

/*
    Belritra is used for scanning barcodes using the device camera.

    Note on lifecycle:
        Several scanners can exist at the same time, so a new one can start
        before the previous one has stopped. `ActiveScannerTracker` keeps track of the
        registered scanner clients, and the camera is only turned off in `onStop`
        when no more than one client is registered.
 */

class BelritraScanner(private val belritraCameraClientManager: ActiveScannerTracker) : ScannerAdapter {
    private var cameraSource: Camera? = null
    private var barcodeCapture: BarcodeCapture? = null
    private var dataCaptureContext: DataCaptureContext? = null
    private var scannerResultListener: ScanResultListener? = null

    /**
     * Marked volatile so that a write from one thread is visible to reads on another, such as the
     * read in the capture callback.
     */
    @Volatile
    private var imageResultListener: ScannedImageListener? = null
    private var barcodeCaptureListener: BarcodeCaptureListener? = null
    private var feedback: Vibration? = null
    /**
     * Random id that stands for this instance in the shared tracker from createView until
     * onDestroy.
     */
    private val id = UUID.randomUUID()

    override fun setScannedImageListener(imageResultListener: ScannedImageListener) {
        this.imageResultListener = imageResultListener
    }

    override fun createView(context: Context): View {
        dataCaptureContext = DataCaptureContextBuilder(BelritraKeyProvider.licenseKey).build()

        val captureView =
            DataCaptureView.newInstance(context, null).also {
                it.setLogoAnchor(Anchor.BOTTOM_CENTER)
            }

        // Throws if no default camera is available, before the id is registered, so a failed view
        // creation leaves the tracker unchanged.
        cameraSource = Camera.getDefaultCamera()
            ?: throw IllegalStateException("Depends on a camera, which failed to initialize.")
        belritraCameraClientManager.register(id)
        cameraSource?.applySettings(BarcodeCapture.createRecommendedCameraSettings())
        dataCaptureContext?.setFrameSource(cameraSource)
        barcodeCapture =
            BarcodeCapture.forDataCaptureContext(
                dataCaptureContext,
                BarcodeCaptureSettings().also {
                    // Repeat reports of the same code within 700 ms are filtered out.
                    it.setCodeDuplicateFilter(TimeInterval.millis(700))
                    it.enableSymbologies(supportedSymbologies)
                },
            )
        // Sets the library's success feedback to one built from two nulls; vibration comes from
        // the Vibration passed to setVibration.
        barcodeCapture?.feedback?.success = Feedback(null, null)
        barcodeCaptureListener =
            object : BarcodeCaptureListener {
                override fun onBarcodeScanned(
                    barcodeCapture: BarcodeCapture,
                    session: BarcodeCaptureSession,
                    data: FrameData,
                ) {
                    super.onBarcodeScanned(barcodeCapture, session, data)
                    // Callbacks without newly recognized codes are ignored; otherwise only the
                    // first entry is used, and any further codes in the same frame are dropped.
                    if (session.newlyRecognizedBarcodes.isEmpty()) return
                    feedback?.vibrate()
                    // Disables capture after one hit, so no further scans are reported until
                    // onResume or onStart enables it again.
                    barcodeCapture.isEnabled = false
                    // A code without data is reported as an empty string rather than null.
                    val scannedData = session.newlyRecognizedBarcodes[0].data ?: ""
                    val symbology = session.newlyRecognizedBarcodes[0].symbology
                    Timber.d("Scanned: $scannedData ($symbology)")

                    val rawData = RawScannedData(scannedData, symbology.toRawSymbology())
                    scannerResultListener?.onScanResult(rawData)
                    // The bitmap is built from the frame even when no image listener is set.
                    val bitmap: Bitmap = data.imageBuffer.toBitmap()
                    imageResultListener?.onScanned(rawData, bitmap)
                }
            }
        barcodeCapture?.addListener(barcodeCaptureListener!!)
        captureView.setDataCaptureContext(dataCaptureContext)
        return captureView
    }

    override fun setScanResultListener(scannerResultListener: ScanResultListener) {
        this.scannerResultListener = scannerResultListener
    }

    override fun setVibration(feedback: Vibration) {
        this.feedback = feedback
    }

    override fun onDestroy() {
        // The listener is removed while the capture reference still exists, because once the
        // fields below are nulled it can no longer be detached.
        barcodeCaptureListener?.let { barcodeCapture?.removeListener(it) }
        belritraCameraClientManager.unregister(id)
        barcodeCaptureListener = null
        cameraSource = null
        barcodeCapture = null
        dataCaptureContext = null
        scannerResultListener = null
        imageResultListener = null
    }

    override fun onPause() {
        // Throws IllegalStateException if called before createView or after onDestroy, since
        // checkNotNull fails on the missing capture.
        checkNotNull(barcodeCapture).isEnabled = false
    }

    override fun onResume() {
        checkNotNull(barcodeCapture).isEnabled = true
        // The camera is switched on only if it reads as fully off; a camera in any other state is
        // left as it is.
        if (cameraSource?.currentState == FrameSourceState.OFF) {
            cameraSource?.switchToDesiredState(FrameSourceState.ON)
        }
    }

    override fun onStart() {
        // Requests ON directly, then onResume enables capture; the ON request inside onResume runs
        // only if the state still reads OFF.
        checkNotNull(cameraSource).switchToDesiredState(FrameSourceState.ON)
        onResume()
    }

    override fun onStop() {
        onPause()
        // With two scanners registered, the one stopping sees a size of 2 and leaves the camera on
        // for the other; with only this one registered, the size is 1 and the camera turns off.
        if (!belritraCameraClientManager.hasMultipleActive()) {
            checkNotNull(cameraSource).switchToDesiredState(FrameSourceState.OFF)
        }
    }
}
