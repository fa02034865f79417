package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.Feature
import dk.meldenia.coopplus.core.features.FeatureRule

/**
 * HIDDEN when the rule checks fail.
 */
object DisabledHiddenFeature : FeatureRule(defaultStatus = Feature.Status.HIDDEN)
