/*
 * A feature rule whose availability check reads one availability field; every other rule setting
 * keeps its default.
 */
package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.FeatureAvailability
import dk.meldenia.coopplus.core.features.FeatureRule

/**
 * Available while the backend allows payment.
 */
object AvailabilityRuleFeature : FeatureRule() {
    override fun isAvailableFor(featureAvailability: FeatureAvailability) = featureAvailability.paymentAllowed
}
