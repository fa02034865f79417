/*
 * Lets callers build the active scanner, read its type, request a different type, and check
 * whether several scanner features are on.
 */
package dk.meldenia.coopplus.scanner

import dk.meldenia.coopplus.scanner.base.ScannerAdapter
import dk.meldenia.coopplus.scanner.base.ScannerType

/**
 * Interface for handling the current scanner
 */
interface ScannerController {
    fun createScanner() : ScannerAdapter

    fun resolveScannerType(): ScannerType

    fun selectScannerType(scannerType: ScannerType): Boolean

    fun hasMultipleScannerFeatures() : Boolean
}
