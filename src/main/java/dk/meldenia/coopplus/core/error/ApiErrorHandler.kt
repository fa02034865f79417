package dk.meldenia.coopplus.core.error

/**
 * The names some web services give the coded API error handler (built with an error factory such
 * as CppApiError.FACTORY).
 */
typealias ApiErrorHandler = CodedApiErrorHandler

typealias CppApiErrorHandler = CodedApiErrorHandler
