package dk.meldenia.coopplus.scanner.codes

import dk.meldenia.coopplus.core.scan.ScanPayCode

/**
 * Returning null passes the data on to the next resolver in the composite.
 */
interface ScannedCodeResolver {
    /**
     * @return a matching [ScanPayCode] or null if the given [scannedData] cannot be resolved.
     */
    fun resolve(scannedData: RawScannedData): ScanPayCode?
}
