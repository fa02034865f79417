/*
 * Marks a feature flag for the home area, keyed by its string.
 */
package dk.meldenia.coopplus.home

import dk.meldenia.coopplus.core.features.KeyedFeature

class HomeFeatureKey(key: String) : KeyedFeature(key)
