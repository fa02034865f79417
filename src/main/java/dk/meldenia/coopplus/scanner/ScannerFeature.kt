/*
 * Marker object for the scanner feature; it has no members.
 */
package dk.meldenia.coopplus.scanner

import dk.meldenia.coopplus.core.features.Feature

object ScannerFeature : Feature
