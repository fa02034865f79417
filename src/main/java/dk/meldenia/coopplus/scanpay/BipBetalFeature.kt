package dk.meldenia.coopplus.scanpay

import dk.meldenia.coopplus.core.features.Feature

/**
 * Feature flag for bip og betal.
 */
object BipBetalFeature : Feature
