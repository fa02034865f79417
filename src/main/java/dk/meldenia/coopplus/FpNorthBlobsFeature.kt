/*
 * Singleton SplitFeature keyed "fp_north_blobs", keeping the base default status.
 */
package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

object FpNorthBlobsFeature : SplitFeature("fp_north_blobs")
