/*
 * Marks the offers area as a Feature that has no members of its own.
 */
package dk.meldenia.coopplus.offers

import dk.meldenia.coopplus.core.features.Feature

object OffersFeature : Feature
