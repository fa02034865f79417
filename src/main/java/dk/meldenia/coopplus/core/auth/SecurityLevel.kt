package dk.meldenia.coopplus.core.auth

/**
 * Sent as the X-SecurityLevel header; HIGH sessions come from the high-security client.
 */
enum class SecurityLevel {
    LOW,
    HIGH
}
