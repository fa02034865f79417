package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "store_365" flag.
 */
object Store365Feature : SplitFeature("store_365")
