package io.brivafen.security

/**
 * Contains attestation Result from verification
 */
class AttestationResult(
        val primaryVerdict: Boolean?,
        val secondaryVerdict: Boolean?,
        val textClaim: String?
)
