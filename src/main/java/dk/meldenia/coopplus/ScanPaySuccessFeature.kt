package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "scan_pay_success" flag.
 */
object ScanPaySuccessFeature : SplitFeature("scan_pay_success")
