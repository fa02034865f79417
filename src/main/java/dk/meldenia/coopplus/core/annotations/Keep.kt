package dk.meldenia.coopplus.core.annotations

/**
 * The name some web services give androidx's Keep (kept whole by the shrinker).
 */
typealias Keep = androidx.annotation.Keep
