package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "buy_online_recipes" flag.
 */
object BuyOnlineRecipesFeature : SplitFeature("buy_online_recipes")
