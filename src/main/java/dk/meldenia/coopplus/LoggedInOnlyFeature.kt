package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.FeatureAvailability
import dk.meldenia.coopplus.core.features.FeatureRule

/**
 * Hidden from freemium. Availability depends only on topUpAllowed, not on login.
 */
object LoggedInOnlyFeature : FeatureRule(visibleToFreemium = false) {
    override fun isAvailableFor(featureAvailability: FeatureAvailability) = featureAvailability.topUpAllowed
}
