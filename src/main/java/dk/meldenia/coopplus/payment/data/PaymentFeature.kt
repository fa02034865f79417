package dk.meldenia.coopplus.payment.data

import dk.meldenia.coopplus.core.features.Feature
import dk.meldenia.coopplus.core.features.FeatureAvailability
import dk.meldenia.coopplus.core.features.FeatureRule

/**
 * Feature tag for Payment module
 */
object PaymentFeature : Feature {
    /**
     * MobilePay as a payment method, as far as the server allows it (useMobilePayAllowed).
     */
    object MOBILE_PAY : FeatureRule() {
        override fun isAvailableFor(featureAvailability: FeatureAvailability) = featureAvailability.mobilePayAllowed
    }
}
