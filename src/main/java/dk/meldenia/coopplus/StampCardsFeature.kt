package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.FeatureAvailability
import dk.meldenia.coopplus.core.features.FeatureRule

/**
 * Available while the backend shows the stamps campaign.
 */
object StampCardsFeature : FeatureRule() {
    override fun isAvailableFor(featureAvailability: FeatureAvailability) = featureAvailability.stampsShown
}
