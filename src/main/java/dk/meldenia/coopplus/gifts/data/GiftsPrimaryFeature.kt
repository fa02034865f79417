/*
 * A Feature singleton with no members of its own.
 */
package dk.meldenia.coopplus.gifts.data

import dk.meldenia.coopplus.core.features.Feature

object GiftsPrimaryFeature : Feature
