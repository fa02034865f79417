package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.Feature
import dk.meldenia.coopplus.core.features.FeatureRule

/**
 * DISABLED for every role.
 */
object DisabledFeature : FeatureRule(statusForMemberUser = Feature.Status.DISABLED, statusForFreemiumUser = Feature.Status.DISABLED, defaultStatus = Feature.Status.DISABLED)
