/*
 * Unchecked error emitted by attestation for parse, nonce and ApiException failures.
 */
package io.brivafen.security

class SafetyNetException : RuntimeException {

    internal constructor(message: String, e: Throwable? = null) : super(message, e)
}
