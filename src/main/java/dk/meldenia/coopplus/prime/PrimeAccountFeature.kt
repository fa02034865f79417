/*
 * Singleton object that marks the Prime account feature as a Feature.
 */
package dk.meldenia.coopplus.prime

import dk.meldenia.coopplus.core.features.Feature

object PrimeAccountFeature : Feature
