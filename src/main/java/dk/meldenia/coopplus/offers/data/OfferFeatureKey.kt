/*
 * Passes its string key unchanged to the KeyedFeature constructor and adds nothing else.
 */
package dk.meldenia.coopplus.offers.data

import dk.meldenia.coopplus.core.features.KeyedFeature

class OfferFeatureKey(key: String) : KeyedFeature(key)
