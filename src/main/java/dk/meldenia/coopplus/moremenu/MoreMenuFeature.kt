/*
 * Declares the more-menu module as a memberless Feature singleton.
 */
package dk.meldenia.coopplus.moremenu

import dk.meldenia.coopplus.core.features.Feature

object MoreMenuFeature : Feature
