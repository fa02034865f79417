/*
 * Singleton object that marks the Prime benefits feature as a Feature.
 */
package dk.meldenia.coopplus.prime

import dk.meldenia.coopplus.core.features.Feature

object PrimeBenefitsFeature : Feature
