/*
 * Singleton SplitFeature keyed "fp_themed_game_blob", keeping the base default status.
 */
package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

object FpThemedGameBlobFeature : SplitFeature("fp_themed_game_blob")
