package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.FeatureAvailability
import dk.meldenia.coopplus.core.features.FeatureRule

/**
 * Available while the backend allows payment; the More menu shows its blocked dialog otherwise.
 */
object EnabledRuleFeature : FeatureRule() {
    override fun isAvailableFor(featureAvailability: FeatureAvailability) = featureAvailability.paymentAllowed
}
