package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "shop_favorite_recipes" flag.
 */
object ShopFavoriteRecipesFeature : SplitFeature("shop_favorite_recipes")
