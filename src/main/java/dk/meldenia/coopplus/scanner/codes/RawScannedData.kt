package dk.meldenia.coopplus.scanner.codes

import androidx.annotation.Keep

/**
 * Kept from code shrinking so the Symbology constant names survive in release builds.
 */
data class RawScannedData(val data: String, val symbology: Symbology) {

    @Keep
    enum class Symbology {
        QR,
        EAN,

        /**
         * Symbology of a barcode that the scanner was unable to translate into [QR] or [EAN]
         */
        UNSUPPORTED,
    }
}
