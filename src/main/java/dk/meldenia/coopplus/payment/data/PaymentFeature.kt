package dk.meldenia.coopplus.payment.data

import dk.meldenia.coopplus.core.features.Feature

/**
 * Feature tag for Payment module
 */
object PaymentFeature : Feature
