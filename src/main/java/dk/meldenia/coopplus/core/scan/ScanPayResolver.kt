/*
 * Maps scanned QR text to scan-and-pay codes by prefix. Prefixes are checked in order and the
 * first match wins; unmatched text and non-QR input resolve to null.
 */
package dk.meldenia.coopplus.core.scan

import android.net.Uri
import dk.meldenia.coopplus.scanner.codes.RawScannedData
import dk.meldenia.coopplus.scanner.codes.ScannedCodeResolver
import dk.meldenia.coopplus.scanpay.core.ScanPaySelfCheckoutCode
import dk.meldenia.coopplus.scanpay.core.ScanPaySelfScanCode

class ScanPayResolver() : ScannedCodeResolver {
    override fun resolve(scannedData: RawScannedData): ScanPayCode? {
        return when (scannedData.symbology) {

            RawScannedData.Symbology.QR -> {

                // Text with this prefix becomes a self-scan code with the full text unchanged.
                if (scannedData.data.startsWith("BB0")) {
                    ScanPaySelfScanCode(scannedData.data)
                }
                // Check-in links carry the code in the "id" query parameter
                else if (scannedData.data.startsWith("https://static.scan-pay.example/checkin/mobile")) {
                    // A check-in link without an id parameter yields null rather than a code.
                    Uri.parse(scannedData.data).getQueryParameter("id")
                        ?.let { ScanPaySelfScanCode(it) }
                } else if (scannedData.data.startsWith("member-app://qr/sc/")) {
                    // Keeps everything after the first "/sc/" marker as the self-checkout code;
                    // that remainder may be empty.
                    ScanPaySelfCheckoutCode(scannedData.data.substringAfter("/sc/"))
                } else {
                    null
                }
            }
            else -> null
        }
    }
}
