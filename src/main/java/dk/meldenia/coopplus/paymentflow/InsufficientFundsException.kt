/*
 * Unchecked exception whose only extra data is the float amount passed to it.
 */
package dk.meldenia.coopplus.paymentflow

class InsufficientFundsException(val amount: Float) : RuntimeException()
