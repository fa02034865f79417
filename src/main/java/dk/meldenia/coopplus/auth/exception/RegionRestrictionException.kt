/*
 * Exception for a region restriction, with an optional message that defaults to null.
 */
package dk.meldenia.coopplus.auth.exception

class RegionRestrictionException(message: String? = null) : Exception(message)
