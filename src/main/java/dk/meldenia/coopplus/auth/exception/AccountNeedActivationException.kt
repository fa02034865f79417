/*
 * Exception that wraps an underlying cause for an account that needs activation.
 */
package dk.meldenia.coopplus.auth.exception

class AccountNeedActivationException(cause: Throwable) : Exception(cause)
