package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "offer_banners" flag.
 */
object OfferBannersFeature : SplitFeature("offer_banners")
