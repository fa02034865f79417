package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "self_checkout" flag.
 */
object SelfCheckoutFeature : SplitFeature("self_checkout")
