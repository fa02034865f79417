/*
 * Unchecked exception with no message, cause or fields, so only its type carries meaning.
 */
package dk.meldenia.coopplus.paymentflow

class PosConfirmationTimeoutException : RuntimeException()
