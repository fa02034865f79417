package dk.meldenia.coopplus.core.common.optional

/**
 * The name some screens import the optional under; it lives in core.optional.
 */
typealias Optional<T> = dk.meldenia.coopplus.core.optional.Optional<T>
