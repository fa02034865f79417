package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "offers_v2" flag.
 */
object OffersV2Feature : SplitFeature("offers_v2")
