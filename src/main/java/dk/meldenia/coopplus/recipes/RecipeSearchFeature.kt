/*
 * Marker object identifying recipe search as a Feature with no members.
 */
package dk.meldenia.coopplus.recipes

import dk.meldenia.coopplus.core.features.Feature

object RecipeSearchFeature : Feature
