/*
 * A singleton implementing Feature, with no members of its own.
 */
package dk.meldenia.coopplus.profile.data

import dk.meldenia.coopplus.core.features.Feature

object ProfileFeature : Feature
