package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.Feature
import dk.meldenia.coopplus.core.features.FeatureRule

/**
 * DISABLED (shown, not usable) when the rule checks fail.
 */
object DisabledFeature : FeatureRule(defaultStatus = Feature.Status.DISABLED)
