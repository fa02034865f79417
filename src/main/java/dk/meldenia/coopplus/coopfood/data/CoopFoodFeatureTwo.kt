/*
 * Stateless singleton implementing `Feature`, adding no members of its own.
 */
package dk.meldenia.coopplus.coopfood.data

import dk.meldenia.coopplus.core.features.Feature

object CoopFoodFeatureTwo : Feature
