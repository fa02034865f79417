/*
 * Contract for getting tokens and sessions per security level, refreshing and ending sessions, and
 * exposing login state and the login URI.
 */
package dk.meldenia.coopplus.core.auth

import android.net.Uri
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.Single

interface AuthenticationManager {
    fun getAccessToken(securityLevel: SecurityLevel): Single<String>
    fun getSession(securityLevel: SecurityLevel) : AuthSession?
    fun refreshSession(securityLevel: SecurityLevel) : Single<Boolean>
    fun logout(): Completable
    fun isAuthenticated(): Boolean
    fun isSessionValid() : Boolean
    fun observeAuthenticated() : Observable<Boolean>
    fun getLoginUri() : Uri

    /**
     * Unchecked exception for when a token cannot be supplied.
     */
    class UnavailableTokenException(message: String) : RuntimeException(message)
}
