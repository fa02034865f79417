/*
 * A second memberless Feature singleton, a separate object from BonusFeature.
 */
package dk.meldenia.coopplus.bonus

import dk.meldenia.coopplus.core.features.Feature

object BonusFeatureToggle : Feature
