/*
 * Singleton Feature that adds nothing to the interface's own members.
 */
package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.Feature

object DefaultFeature : Feature
