package dk.meldenia.coopplus.scanpay

import dk.meldenia.coopplus.core.features.Feature

/**
 * Feature flag for scan and pay sessions.
 */
object SessionFeature : Feature
