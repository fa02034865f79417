/*
 * Maps an ML Kit barcode's numeric format to the app's symbology: four codes to EAN, 256 to QR,
 * and all others to UNSUPPORTED.
 */
package dk.meldenia.coopplus.scanner.mlkit

import com.google.mlkit.vision.barcode.Barcode
import dk.meldenia.coopplus.scanner.codes.RawScannedData

fun Barcode.toSymbology(): RawScannedData.Symbology {
    return when(format) {
        1, 32, 64, 512 -> RawScannedData.Symbology.EAN
        256 -> RawScannedData.Symbology.QR
        else -> RawScannedData.Symbology.UNSUPPORTED
    }
}
