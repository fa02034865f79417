/*
 * Declares a stateless singleton that serves as the Feature marker for offers.
 */
package dk.meldenia.coopplus.offers.domain

import dk.meldenia.coopplus.core.features.Feature

object OfferFeature : Feature
