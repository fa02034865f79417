package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "storage_logging" flag.
 */
object StorageLoggingFeature : SplitFeature("storage_logging")
