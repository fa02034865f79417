package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * The flag that picks the MLKit scanner for Scan & Pay over Belritra.
 */
object ScanPayMlKitFeature : SplitFeature("scan_pay_mlkit")
