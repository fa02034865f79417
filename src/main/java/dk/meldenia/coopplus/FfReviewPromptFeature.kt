/*
 * Singleton SplitFeature keyed "ff_review_prompt", keeping the base default status.
 */
package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

object FfReviewPromptFeature : SplitFeature("ff_review_prompt")
