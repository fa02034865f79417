/*
 * Singleton marker that implements Feature and adds no members of its own.
 */
package dk.meldenia.coopplus.bonus

import dk.meldenia.coopplus.core.features.Feature

object BonusFeature : Feature
