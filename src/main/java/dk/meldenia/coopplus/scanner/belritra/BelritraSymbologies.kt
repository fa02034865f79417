package dk.meldenia.coopplus.scanner.belritra

import com.belritra.datacapture.barcode.data.Symbology
import dk.meldenia.coopplus.scanner.codes.RawScannedData

/**
 * Only these are enabled for capture, so results always map to EAN or QR, never UNSUPPORTED.
 */
val supportedSymbologies =
    hashSetOf(
        Symbology.QR,
        Symbology.EAN8,
        Symbology.CODE128,
        Symbology.EAN13_UPCA,
    )

/**
 * Converts Belritra Barcode type to its representation in RawScannedData.
 * EAN-like types map to EAN, QR to QR and everything else to UNSUPPORTED.
 */
fun Symbology.toRawSymbology(): RawScannedData.Symbology =
    when (this) {
        // CODE128 is reported as EAN too, so consumers cannot tell it from EAN8 or EAN13.
        Symbology.EAN8,
        Symbology.CODE128,
        Symbology.EAN13_UPCA,
        -> RawScannedData.Symbology.EAN
        Symbology.QR -> RawScannedData.Symbology.QR
        else -> RawScannedData.Symbology.UNSUPPORTED
    }
