/*
 * Carries the raw text of a scan that no resolver matched.
 */
package dk.meldenia.coopplus.scanner.codes

import dk.meldenia.coopplus.core.scan.ScanPayCode

data class UnknownScannedCode(val data: String) : ScanPayCode
