/*
 * Marker for catch-all errors that asSpecificOr replaces with a caller's default.
 */
package dk.meldenia.coopplus.core.error

interface GenericError : AppError
