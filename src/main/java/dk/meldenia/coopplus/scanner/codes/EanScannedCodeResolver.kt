/*
 * Wraps data tagged with EAN symbology as an EanBarCode with its text unchanged; other symbologies
 * yield null.
 */
package dk.meldenia.coopplus.scanner.codes

import dk.meldenia.coopplus.core.scan.ScanPayCode

class EanScannedCodeResolver : ScannedCodeResolver {
    override fun resolve(scannedData: RawScannedData): ScanPayCode? =
        if (scannedData.symbology == RawScannedData.Symbology.EAN)
            EanBarCode(scannedData.data)
        else
            null
}
