package dk.meldenia.coopplus.scanner.belritra

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.source.FrameSourceState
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
    private var cameraSource: com.belritra.datacapture.core.source.c? = null
    private var barcodeCapture: com.belritra.datacapture.barcode.a.a? = null
    private var dataCaptureContext: com.belritra.datacapture.core.a.a? = null
    private var scannerResultListener: ScanResultListener? = null

    /**
     * Read inside the capture callback, so a listener set later must be visible there.
     */
    @Volatile
    private var imageResultListener: ScannedImageListener? = null
    private var barcodeCaptureListener: com.belritra.datacapture.barcode.a.b? = null
    private var feedback: Vibration? = null
    /**
     * Unique per instance; this is the key registered with and removed from the shared tracker.
     */
    private val id = UUID.randomUUID()

    override fun setScannedImageListener(imageResultListener: ScannedImageListener) {
        this.imageResultListener = imageResultListener
    }

    override fun createView(context: Context): View {
        dataCaptureContext = com.belritra.datacapture.core.a.a.d(BelritraKeyProvider.licenseKey)

        val captureView =
            com.belritra.datacapture.core.d.a.a(context, null).also {
                it.setLogoAnchor(Anchor.BOTTOM_CENTER)
            }

        cameraSource = com.belritra.datacapture.core.source.c.l()
            ?: throw IllegalStateException("Depends on a camera, which failed to initialize.")
        // Registered only after the null check, so a throw above leaves this id unregistered.
        belritraCameraClientManager.register(id)
        cameraSource?.p(com.belritra.datacapture.barcode.a.a.a())
        dataCaptureContext?.o(cameraSource)
        barcodeCapture =
            com.belritra.datacapture.barcode.a.a.b(
                dataCaptureContext,
                com.belritra.datacapture.barcode.a.g_2().also {
                    it.c(com.belritra.datacapture.core.c.a.a(700))
                    it.b(supportedSymbologies)
                },
            )
        barcodeCapture?.h()?.c(com.belritra.datacapture.core.common.c.a(null, null))
        barcodeCaptureListener =
            object : com.belritra.datacapture.barcode.a.b {
                override fun b(
                    barcodeCapture: com.belritra.datacapture.barcode.a.a,
                    session: com.belritra.datacapture.barcode.a.e_2,
                    data: com.belritra.datacapture.core.data.a,
                ) {
                    super.b(barcodeCapture, session, data)
                    // No barcodes in this session: no vibration, no pause, no callbacks.
                    if (session.b().isEmpty()) return
                    feedback?.vibrate()
                    // Paused before delivering, so no further result arrives until onResume is
                    // called.
                    this@BelritraScanner.onPause()
                    // Only the first barcode is used; missing text becomes an empty string.
                    val scannedData = session.b()[0].a() ?: ""
                    val symbology = session.b()[0].b()
                    Timber.d("Scanned: $scannedData ($symbology)")

                    val rawData = RawScannedData(scannedData, symbology.toRawSymbology())
                    scannerResultListener?.onScanResult(rawData)
                    // The scan result listener always runs before this bitmap is read and the
                    // image listener is called.
                    val bitmap: Bitmap = data.a().d()
                    imageResultListener?.onScanned(rawData, bitmap)
                }
            }
        // Non-null here, since it was assigned on the statement above.
        barcodeCapture?.g(barcodeCaptureListener!!)
        captureView.setDataCaptureContext(dataCaptureContext)
        return captureView
    }

    override fun setScanResultListener(scannerResultListener: ScanResultListener) {
        this.scannerResultListener = scannerResultListener
    }

    override fun setVibration(feedback: Vibration) {
        this.feedback = feedback
    }

    /**
     * After this, onPause, onResume, onStart and onStop throw IllegalStateException until
     * createView runs again.
     */
    override fun onDestroy() {
        barcodeCaptureListener?.let { barcodeCapture?.i(it) }
        belritraCameraClientManager.unregister(id)
        barcodeCaptureListener = null
        cameraSource = null
        barcodeCapture = null
        dataCaptureContext = null
        scannerResultListener = null
        imageResultListener = null
    }

    override fun onPause() {
        checkNotNull(barcodeCapture).j(false)
    }

    override fun onResume() {
        checkNotNull(barcodeCapture).j(true)
        // Turned on only when OFF, so resuming while running leaves the state alone.
        if (cameraSource?.q() == FrameSourceState.OFF) {
            cameraSource?.r(FrameSourceState.ON)
        }
    }

    override fun onStart() {
        checkNotNull(cameraSource).r(FrameSourceState.ON)
        onResume()
    }

    override fun onStop() {
        onPause()
        // This id is still registered, so more than one means another scanner is using the camera;
        // it stays on for that one.
        if (!belritraCameraClientManager.hasMultipleActive()) {
            checkNotNull(cameraSource).r(FrameSourceState.OFF)
        }
    }
}
