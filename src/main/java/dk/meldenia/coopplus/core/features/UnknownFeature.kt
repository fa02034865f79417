/*
 * Singleton Feature with no key or default status of its own.
 */
package dk.meldenia.coopplus.core.features

object UnknownFeature : Feature
