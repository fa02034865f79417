package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "north_blobs" flag.
 */
object NorthBlobsFeature : SplitFeature("north_blobs")
