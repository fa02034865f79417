package dk.meldenia.coopplus.scanpay

import dk.meldenia.coopplus.core.features.Feature

/**
 * Feature flag for scan list.
 */
object ScanFeature : Feature
