/*
 * A memberless singleton that only marks a Feature.
 */
package dk.meldenia.coopplus.home

import dk.meldenia.coopplus.core.features.Feature

object HomeFeatureTwo : Feature
