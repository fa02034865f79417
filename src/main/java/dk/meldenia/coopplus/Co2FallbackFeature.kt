package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "co2_fallback" flag.
 */
object Co2FallbackFeature : SplitFeature("co2_fallback")
