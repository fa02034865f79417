/*
 * Describes a scanned unmanned-store code: entry or exit, store id, optional self-scan code.
 */
package dk.meldenia.coopplus.scanpay.unmanned

import dk.meldenia.coopplus.core.scan.ScanPayCode
import dk.meldenia.coopplus.scanpay.core.ScanPaySelfScanCode

data class UnMannedStoreQr(
    val isEnterStore: Boolean,
    val storeId: String,
    val code: ScanPaySelfScanCode?
) : ScanPayCode
