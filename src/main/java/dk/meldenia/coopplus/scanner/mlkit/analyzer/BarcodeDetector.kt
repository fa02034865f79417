/*
 * Scans each frame with ML Kit and keeps the first result that has an accepted format and a raw
 * value. It reports a barcode only after three reads in a row carry the same value, each read
 * coming less than two seconds after the previous one. A mismatch sends a remote warning and
 * restarts the run with the newest value. A longer gap restarts the run without a warning.
 */
package dk.meldenia.coopplus.scanner.mlkit.analyzer

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import dk.meldenia.coopplus.core.logging.RemoteLog
import org.threeten.bp.Instant
import timber.log.Timber
import java.util.Collections
import java.util.concurrent.TimeUnit

class BarcodeDetector(private val remoteLog: RemoteLog) : AsyncDetector<List<Barcode>>() {
    interface BarcodeListener {
        fun onBarcodeDetected(barcode: Barcode)
    }

    private fun logScanFailure() {
        remoteLog.eventId("Scanner", "MLKit", "scanFail").message("Scanner scan fail on $recentValues").level(RemoteLog.Level.WARNING).extraProperty("scanned_items", recentValues).submit()
    }

    // Reports the barcode only when all collected values are the same
    private fun confirmBarcode(barcode: Barcode) {
        // With reads A, A, A the listener gets the third barcode and the list empties. With A, A,
        // B a warning is logged and the list becomes [B].
        if (recentValues.all { it == barcode.getRawValue()!! }) {
            Timber.d("Found barcode - ${barcode.getRawValue()}")
            listener?.onBarcodeDetected(barcode)
            recentValues.clear()
        } else {
            Timber.d("Barcodes not match barcodes - $recentValues")
            logScanFailure()
            recentValues.clear()
            recentValues.add(barcode.getRawValue()!!)
        }
    }

    private val barcodeScanner = BarcodeScanning.getClient()
    // Accepted barcode format ids
    private var supportedFormats = setOf(1, 32, 64, 256, 512)

    private val requiredMatches = 3
    private val scanIntervalMillis = TimeUnit.SECONDS.toMillis(2)

    private val recentValues = Collections.synchronizedList(mutableListOf<String>())

    /**
     * Set at construction, so a first read within two seconds of it joins the list instead of
     * resetting it.
     */
    @Volatile
    private var lastScanTime: Instant = Instant.now()

    private var listener: BarcodeListener? = null

    override fun detectInImage(image: InputImage?): Task<List<Barcode>> {
        return barcodeScanner.process(image!!)
    }

    override fun onDetectionFailed(e: Exception) {
        Timber.e(e, "Barcode detection failed")
    }

    override fun onDetectionSuccess(results: List<Barcode>) {
        val codes = results.filter { it.format in supportedFormats && it.getRawValue() != null }
        if (codes.isEmpty()) return

        val barcode = codes.first()

        Timber.d("Scanned barcode - ${barcode.getRawValue()}")

        if (Instant.now().isBefore(lastScanTime.plusMillis(scanIntervalMillis))) {
            recentValues.add(barcode.getRawValue()!!)
            // The list is emptied or reset to one value at every check, so it is checked each time
            // it reaches exactly requiredMatches.
            if (recentValues.size == requiredMatches) {
                confirmBarcode(barcode)
            }
        } else {
            Timber.d("Clear scanned values")
            recentValues.clear()
            recentValues.add(barcode.getRawValue()!!)
        }
        lastScanTime = Instant.now()
    }


    fun setBarcodeListener(listener: BarcodeListener?) {
        this.listener = listener
    }

    override fun stop() {
        super.stop()
        barcodeScanner.close()
    }
}
