package dk.meldenia.coopplus.core.annotation

/**
 * The name some web services and models give androidx's Keep (kept whole by the shrinker).
 */
typealias Keep2 = androidx.annotation.Keep
