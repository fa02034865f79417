/*
 * Turns a scanned QR code into an OnlinePayCode by parsing its text as a URI and handing that to
 * OnlinePayCode.fromUri; non-QR symbologies resolve to null.
 */
package dk.meldenia.coopplus.core.scan

import android.net.Uri
import dk.meldenia.coopplus.onlinepay.data.OnlinePayCode
import dk.meldenia.coopplus.scanner.codes.RawScannedData
import dk.meldenia.coopplus.scanner.codes.ScannedCodeResolver

class OnlinePayScanResolver: ScannedCodeResolver {
    override fun resolve(scannedData: RawScannedData): OnlinePayCode? {
        return when (scannedData.symbology) {
            RawScannedData.Symbology.QR -> {
                val uri = Uri.parse(scannedData.data)
                OnlinePayCode.fromUri(uri)
            }
            else -> null
        }
    }
}
