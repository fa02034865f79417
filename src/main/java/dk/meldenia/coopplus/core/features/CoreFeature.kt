package dk.meldenia.coopplus.core.features

/**
 * Feature object with no members; only its identity tells it apart.
 */
object CoreFeature : Feature
