/*
 * Holds the text of a scanned EAN barcode as a ScanPayCode.
 */
package dk.meldenia.coopplus.scanner.codes

import dk.meldenia.coopplus.core.scan.ScanPayCode

data class EanBarCode(val ean: String) : ScanPayCode
