/*
 * A singleton marker object implementing Feature, with no members of its own.
 */
package dk.meldenia.coopplus.gifts

import dk.meldenia.coopplus.core.features.Feature

object GiftFeature : Feature
