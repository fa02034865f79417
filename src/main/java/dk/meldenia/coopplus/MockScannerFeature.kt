/*
 * Singleton SplitFeature keyed "mock_scanner", keeping the base default status.
 */
package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

object MockScannerFeature : SplitFeature("mock_scanner")
