package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "quick_coop" flag.
 */
object QuickCoopFeature : SplitFeature("quick_coop")
