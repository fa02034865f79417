package dk.meldenia.coopplus.core.features

/**
 * The feature manager's name for UnknownFeature, the flag the offer, store and chain services read to
 * serve their mocked APIs (it falls back to MockDataFeature).
 */
typealias CoreFeature = UnknownFeature
