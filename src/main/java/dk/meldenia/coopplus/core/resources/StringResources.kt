package dk.meldenia.coopplus.core.resources

/**
 * The string resolver, under the name some of its users give it.
 */
typealias StringResources = StringResolver
