/*
 * Recognizes codes of the form UNM:storeId:action|payload and wraps them in UnMannedStoreQr. When
 * the action is ENTER, it reuses ScanPayResolver to decode the payload. "UNM" and "ENTER" are
 * matched case-insensitively, and nothing resolves while TermsFeature is disabled.
 */
package dk.meldenia.coopplus.core.scan

import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.scanner.codes.RawScannedData
import dk.meldenia.coopplus.scanner.codes.ScannedCodeResolver
import dk.meldenia.coopplus.scanpay.TermsFeature
import dk.meldenia.coopplus.scanpay.core.ScanPaySelfScanCode
import dk.meldenia.coopplus.scanpay.unmanned.UnMannedStoreQr

/**
 * This resolver handles parsing of Unmanned self-scan codes, **NOT** self-scan codes in general!
 */
class SelfScanResolver(
    private val scanPayResolver: ScanPayResolver,
    private val featureManager: FeatureToggles,
) :
    ScannedCodeResolver {
    private fun parseSelfScanCode(code: String): UnMannedStoreQr? {
        try {
            // Example: "UNM:12:ENTER|BB0123" splits into ["UNM","12","ENTER"] and "BB0123". Input
            // without "|" throws on split[1] and ends as null, even when the action is not ENTER.
            val split = code.split("|")
            val partOne = split[0].split(":")
            val partTwo = split[1]

            if (partOne.size >= 3 && partOne[0].equals("UNM", ignoreCase = true)) {
                val storeId = partOne[1]
                val inStore = partOne[2].equals("ENTER", ignoreCase = true)
                val scanPayCode = if (inStore) {
                    // The payload must resolve to a ScanPaySelfScanCode. A null or any other
                    // result makes the cast throw, and the catch turns the whole scan into null.
                    scanPayResolver.resolve(RawScannedData(partTwo, RawScannedData.Symbology.QR)) as ScanPaySelfScanCode
                } else {
                    null
                }

                return UnMannedStoreQr(inStore, storeId, scanPayCode)
            }
        } catch (e: Exception) {
            // Malformed codes are not unmanned store codes
        }

        return null
    }

    override fun resolve(scannedData: RawScannedData): ScanPayCode? {
        return when {
            !featureManager.isEnabled(TermsFeature) -> null
            scannedData.symbology != RawScannedData.Symbology.QR -> null
            scannedData.data.isNotEmpty() -> parseSelfScanCode(scannedData.data)
            else -> null
        }
    }
}
