/*
 * Exception type that carries an underlying cause for an invalid login.
 */
package dk.meldenia.coopplus.auth.exception

class InvalidLoginException(cause: Throwable) : Exception(cause)
