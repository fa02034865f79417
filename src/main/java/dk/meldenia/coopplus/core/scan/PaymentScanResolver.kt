/*
 * Resolves QR codes whose text starts with "MQ" into a PhysicalPosCode; other QR contents and
 * non-QR symbologies resolve to null.
 */
package dk.meldenia.coopplus.core.scan

import dk.meldenia.coopplus.payment.data.PhysicalPosCode
import dk.meldenia.coopplus.scanner.codes.RawScannedData
import dk.meldenia.coopplus.scanner.codes.ScannedCodeResolver

class PaymentScanResolver  : ScannedCodeResolver {
    override fun resolve(scannedData: RawScannedData): PhysicalPosCode? {
        return when (scannedData.symbology) {
            RawScannedData.Symbology.QR -> {
                // The prefix check is case-sensitive, and the full text, prefix included, is kept.
                return if (scannedData.data.startsWith("MQ")) {
                    PhysicalPosCode(scannedData.data)
                } else {
                    null
                }
            }
            else -> null
        }
    }
}
