package dk.meldenia.coopplus.core.services

/**
 * Thrown when Google Play Services are not available on the device.
 *
 */
class GooglePlayServicesNotAvailableException : GooglePlayServicesException()
