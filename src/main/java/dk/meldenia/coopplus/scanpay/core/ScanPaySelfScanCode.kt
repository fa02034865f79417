/*
 * Carries a self-scan code string as a ScanPayCode with data-class value equality.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.scan.ScanPayCode

data class ScanPaySelfScanCode(val code: String) : ScanPayCode
