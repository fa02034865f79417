/*
 * Connects a camera preview and an ML Kit barcode detector to the ScannerAdapter interface, and
 * reports a barcode only when its box overlaps a central scan area. createView must run first: it
 * builds the camera source, a full-size preview and the detector, and makes the detector the
 * camera's analyzer. Until then, every lifecycle call does nothing, through null-safe calls.
 * onStart attaches the source and turns detection on, onStop turns it off and pauses the preview,
 * and onDestroy releases all three.
 */
package dk.meldenia.coopplus.scanner.mlkit

import android.content.Context
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.scanner.base.ScannedImageListener
import dk.meldenia.coopplus.scanner.base.ScannerAdapter
import dk.meldenia.coopplus.scanner.base.ScanResultListener
import dk.meldenia.coopplus.scanner.base.Vibration
import dk.meldenia.coopplus.scanner.codes.RawScannedData
import dk.meldenia.coopplus.scanner.mlkit.analyzer.BarcodeDetector
import dk.meldenia.coopplus.scanner.mlkit.camera.CameraPreview
import dk.meldenia.coopplus.scanner.mlkit.camera.CameraSource
import com.google.mlkit.vision.barcode.Barcode

class MlKitScanner(private val remoteLogger: RemoteLog) : ScannerAdapter {
    private var preview: CameraPreview? = null
    private var cameraSource: CameraSource? = null
    private var detector: BarcodeDetector? = null
    private var resultListener: ScanResultListener? = null
    private var feedback: Vibration? = null

    override fun createView(context: Context): View {
        cameraSource = CameraSource(context)
        preview = CameraPreview(context).also { it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        detector = BarcodeDetector(remoteLogger).also { detector ->
            detector.setBarcodeListener(object : BarcodeDetector.BarcodeListener {
                override fun onBarcodeDetected(barcode: Barcode) {
                    if (isInScanArea(barcode)) {
                        feedback?.vibrate()
                        // Detection is switched off before reporting, so later frames give no
                        // duplicate results until onResume or onStart turns it back on.
                        onPause()
                        // A null raw value is reported as an empty string.
                        resultListener?.onScanResult(RawScannedData(barcode.getRawValue() ?: "", barcode.toSymbology()))
                    }
                }
            })
        }
        cameraSource?.setAnalyzer(detector)
        return preview!!
    }

    override fun setScannedImageListener(imageResultListener: ScannedImageListener) {
        // Image results are not delivered by this scanner
    }

    override fun setScanResultListener(scannerResultListener: ScanResultListener) {
        resultListener = scannerResultListener
    }

    override fun setVibration(feedback: Vibration) {
        this.feedback = feedback
    }

    override fun onDestroy() {
        preview?.shutdown()
        preview = null
        cameraSource?.release()
        cameraSource = null
        // The listener is cleared first, so a detection already under way can no longer report a
        // result.
        detector?.setBarcodeListener(null)
        detector?.stop()
        detector = null
    }

    override fun onPause() {
        detector?.isActive = false
    }

    override fun onResume() {
        detector?.isActive = true
    }

    override fun onStart() {
        preview?.setCameraSource(cameraSource)
        onResume()
    }

    override fun onStop() {
        onPause()
        preview?.pausePreview()
    }

    /**
     * Scales the barcode box from frame coordinates to preview pixels, then tests it for overlap
     * with a centred rectangle two thirds of the preview wide and two fifths high. With a
     * 1080x1920 preview and the fallback sizes, both factors are 1.5 and the area spans 180..900
     * by 576..1344. A box at 100..200 scales to 150..300 and misses the area.
     */
    private fun isInScanArea(it: Barcode): Boolean {
        val barcodeRect = it.boundingBox ?: return false
        val preview = preview ?: return false

        // The frame's height is set against the preview width and its width against the preview
        // height. When previewSize is not known, 720 and 1280 are used instead.
        val rotationX = preview.width / (cameraSource?.previewSize?.height ?: 720).toFloat()
        val rotationY = preview.height / (cameraSource?.previewSize?.width ?: 1280).toFloat()

        val scaledBarcodeRect = RectF(
            barcodeRect.left * rotationX,
            barcodeRect.top * rotationY,
            barcodeRect.right * rotationX,
            barcodeRect.bottom * rotationY
        )

        val centreX = preview.width / 2f
        val centreY = preview.height / 2f
        val scanAreaWidthHalf = preview.width / 3f
        val scanAreaHeightHalf = preview.height / 5f

        val mainScanRect =
            RectF(centreX - scanAreaWidthHalf,
                centreY - scanAreaHeightHalf,
                centreX + scanAreaWidthHalf,
                centreY + scanAreaHeightHalf
            )

        // RectF.intersect returns true on any overlap and also shrinks scaledBarcodeRect to the
        // overlap, which is not read afterwards.
        return scaledBarcodeRect.intersect(mainScanRect)
    }

}
