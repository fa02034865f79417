package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "shopping_list_recipes" flag.
 */
object ShoppingListRecipesFeature : SplitFeature("shopping_list_recipes")
