package dk.meldenia.coopplus.utils

import dk.meldenia.coopplus.core.resources.StringResolver

/**
 * The string resolver, under the name some of its users give it.
 */
typealias StringResources = StringResolver
