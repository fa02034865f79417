package dk.meldenia.coopplus.core.services

/**
 * Thrown on a Google Play Services mismatch.
 *
 */
class GooglePlayServicesMismatchException : GooglePlayServicesException()
