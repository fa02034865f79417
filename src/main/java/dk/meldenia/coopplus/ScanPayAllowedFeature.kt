/*
 * A feature rule that replaces only the availability check, passing one flag of the availability
 * data through unchanged.
 */
package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.FeatureAvailability
import dk.meldenia.coopplus.core.features.FeatureRule

/**
 * Available while the backend allows self-scanning.
 */
object ScanPayAllowedFeature : FeatureRule() {
    override fun isAvailableFor(featureAvailability: FeatureAvailability) = featureAvailability.selfScanningAllowed
}
