package dk.meldenia.coopplus.scanpay

import dk.meldenia.coopplus.core.features.Feature

/**
 * Feature flag for checkout.
 */
object CheckoutFeature : Feature
