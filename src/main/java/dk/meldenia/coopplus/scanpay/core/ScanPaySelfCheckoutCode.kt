/*
 * Carries a self-checkout connection info string as a ScanPayCode with data-class value equality.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.scan.ScanPayCode

data class ScanPaySelfCheckoutCode(val connectionInfo: String) : ScanPayCode
