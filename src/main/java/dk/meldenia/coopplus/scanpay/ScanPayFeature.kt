/*
 * Declares a singleton object implementing Feature for scan-and-pay.
 */
package dk.meldenia.coopplus.scanpay

import dk.meldenia.coopplus.core.features.Feature

object ScanPayFeature : Feature
