package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "native_recipes" flag.
 */
object NativeRecipesFeature : SplitFeature("native_recipes")
