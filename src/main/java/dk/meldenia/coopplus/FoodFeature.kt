package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "food" flag.
 */
object FoodFeature : SplitFeature("food")
