package dk.meldenia.coopplus.core.utils

/**
 * The app's date formatters, under the name some of their users give them.
 */
typealias DateFormatters = DateFormats
