/*
 * Singleton SplitFeature keyed "ff_unmanned_store" whose default status is DISABLED.
 */
package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.Feature
import dk.meldenia.coopplus.core.features.SplitFeature

object FfUnmannedStoreFeature : SplitFeature(key = "ff_unmanned_store", defaultStatus = Feature.Status.DISABLED)
