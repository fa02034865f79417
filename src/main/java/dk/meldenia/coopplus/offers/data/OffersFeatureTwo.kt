/*
 * A singleton Feature marker with no members of its own.
 */
package dk.meldenia.coopplus.offers.data

import dk.meldenia.coopplus.core.features.Feature

object OffersFeatureTwo : Feature
