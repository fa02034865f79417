/*
 * Maps a security level to its OAuth scope set. HIGH gets only the profile and wallet PIN scopes,
 * and every other level gets the standard member scopes.
 */
package dk.meldenia.coopplus.core.auth

object OAuthScopes {
    private val standardScopes = setOf(
        "member.feeds_read",
        "member.feeds_write",
        "member.partner_read",
        "member.offers_read",
        "member.offers_write",
        "member.payment_write",
        "member.publicprofile_read",
        "member.receipt_read",
        "member.wallet_read",
        "member.wallet_write",
        "member.giftsandrewards_read",
        "member.giftsandrewards_write",
        "member.mobileconsent_read",
        "member.mobileconsent_write"
    )

    private val highSecurityScopes = setOf(
        "member.profile_read",
        "member.profile_write",
        "member.walletpin_write"
    )

    /**
     * Always adds openid; for example, HIGH yields the three high-security scopes plus openid,
     * four in all.
     */
    fun getScopes(securityLevel: SecurityLevel) = getScopesForLevel(securityLevel) + "openid"

    fun getScopesForLevel(securityLevel: SecurityLevel) : Set<String> =
        if(securityLevel == SecurityLevel.HIGH) highSecurityScopes
        else standardScopes
}
