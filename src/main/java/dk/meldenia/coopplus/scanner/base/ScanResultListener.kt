/*
 * Callback through which a scanner adapter delivers each piece of raw scanned data.
 */
package dk.meldenia.coopplus.scanner.base

import dk.meldenia.coopplus.scanner.codes.RawScannedData

fun interface ScanResultListener {
    fun onScanResult(rawScannedData: RawScannedData)
}
