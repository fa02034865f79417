/*
 * Stores sign-in state in SharedPreferences through PrefsBase delegates. Each security level's
 * access token and id token sit under separate keys, next to the member id and a flag. Sessions go
 * in as AuthSession objects and are rebuilt from the stored strings when read.
 */
package dk.meldenia.coopplus.auth.data

import android.content.SharedPreferences
import dk.meldenia.coopplus.core.auth.AuthSession
import dk.meldenia.coopplus.core.auth.SecurityLevel
import io.brivafen.utils.PrefsBase

class AuthPreferences(preferences: SharedPreferences) : PrefsBase(preferences) {

    private var lowSecurityAccessToken by nullableStringPref("dk.meldenia.m16.member.low.access_token")
    private var lowSecurityIdToken by nullableStringPref("dk.meldenia.m16.member.low.id_token")

    private var highSecurityAccessToken by nullableStringPref("dk.meldenia.m16.member.high.access_token")
    private var highSecurityIdToken by nullableStringPref("dk.meldenia.m16.member.high.id_token")

    /**
     * Defaults to 0 when nothing is stored; the authentication manager writes Long.MIN_VALUE here
     * for an anonymous login.
     */
    var memberId by longPref("dk.meldenia.m16.member.last_id", 0L)
    var isGlLanguageKnown by booleanPref("dk.meldenia.m16.gl.language", false)

    /**
     * A null session clears both keys for that level.
     */
    fun saveHighSecurityToken(token: AuthSession?) {
        highSecurityAccessToken = token?.accessToken
        highSecurityIdToken = token?.idToken
    }

    fun saveLowSecurityToken(token: AuthSession?) {
        lowSecurityAccessToken = token?.accessToken
        lowSecurityIdToken = token?.idToken
    }

    /**
     * Builds a new AuthSession on each read; a stored id token without an access token yields
     * null.
     */
    val highSecurityToken: AuthSession? get() {
        if (highSecurityAccessToken == null) return null

        return AuthSession(
                SecurityLevel.HIGH,
                highSecurityAccessToken!!,
                highSecurityIdToken)
    }

    val lowSecurityToken: AuthSession? get() {
        if (lowSecurityAccessToken == null) return null

        return AuthSession(
                SecurityLevel.LOW,
                lowSecurityAccessToken!!,
                lowSecurityIdToken)
    }
}
