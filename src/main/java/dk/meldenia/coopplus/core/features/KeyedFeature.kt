/*
 * Feature identified by a plain string key, with no default status.
 */
package dk.meldenia.coopplus.core.features

open class KeyedFeature(val key: String) : Feature
