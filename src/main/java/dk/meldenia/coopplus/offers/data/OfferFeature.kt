/*
 * Defines a feature identified only by the key passed to KeyedFeature.
 */
package dk.meldenia.coopplus.offers.data

import dk.meldenia.coopplus.core.features.KeyedFeature

class OfferFeature(key: String) : KeyedFeature(key)
