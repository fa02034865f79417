package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "mobile_offers" flag.
 */
object MobileOffersFeature : SplitFeature("mobile_offers")
