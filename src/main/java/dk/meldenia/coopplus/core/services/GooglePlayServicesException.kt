package dk.meldenia.coopplus.core.services

/**
 * The base exception for all errors related to Google Play Services.
 *
 */
open class GooglePlayServicesException : RuntimeException()
