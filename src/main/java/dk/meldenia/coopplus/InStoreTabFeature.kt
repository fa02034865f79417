package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "in_store_tab" flag.
 */
object InStoreTabFeature : SplitFeature("in_store_tab")
