package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.FeatureRule

/**
 * Hidden from freemium, as the member club is for members.
 */
object ClubRuleFeature : FeatureRule(visibleToFreemium = false)
