/*
 * A second member-less Feature singleton, separate from GiftsPrimaryFeature.
 */
package dk.meldenia.coopplus.gifts.data

import dk.meldenia.coopplus.core.features.Feature

object GiftsSecondaryFeature : Feature
