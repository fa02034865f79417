/*
 * Singleton SplitFeature keyed "multiple_scanners", keeping the base default status.
 */
package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

object MultipleScannersFeature : SplitFeature(key = "multiple_scanners")
