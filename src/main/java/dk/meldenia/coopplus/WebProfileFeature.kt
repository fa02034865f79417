package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "web_profile" flag.
 */
object WebProfileFeature : SplitFeature("web_profile")
