package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "offer_info_cards" flag.
 */
object OfferInfoCardsFeature : SplitFeature("offer_info_cards")
