/*
 * Converts binding types and backend algorithm strings into domain enums, throwing for anything
 * unsupported.
 */
package dk.meldenia.coopplus.devicebinding.domain

fun DeviceBindingType.isEnabled(): Boolean = this != DeviceBindingType.NONE
/**
 * Matching is exact and case-sensitive, so "sha-256" throws UnsupportedOperationException.
 */
fun String.toSupportedDigestAlgorithm(): SupportedDigestAlgorithm = when (this) {
    "SHA-256" -> SupportedDigestAlgorithm.SHA256
    else -> throw UnsupportedOperationException("Backend don't support this signature digest algo")
}

/**
 * Only "EC" maps, to ECDSA; any other string throws UnsupportedOperationException.
 */
fun String.toSupportedKeyAlgorithm(): SupportedKeyAlgorithm = when (this) {
    "EC" -> SupportedKeyAlgorithm.ECDSA
    else -> throw UnsupportedOperationException("Backend don't support this signature digest algo")
}
