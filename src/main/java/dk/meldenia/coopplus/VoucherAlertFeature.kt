package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "voucher_alert" flag.
 */
object VoucherAlertFeature : SplitFeature("voucher_alert")
