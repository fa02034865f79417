package dk.meldenia.coopplus.core.auth

import android.net.Uri
import io.reactivex.Observable
import io.reactivex.b
import io.reactivex.y

interface AuthenticationManager {
    fun getAccessToken(securityLevel: SecurityLevel): y<String>
    fun getSession(securityLevel: SecurityLevel) : AuthSession?
    fun refreshSession(securityLevel: SecurityLevel) : y<Boolean>
    fun logout(): b
    fun isAuthenticated(): Boolean
    fun isSessionValid() : Boolean
    fun observeAuthenticated() : Observable<Boolean>
    fun getLoginUri() : Uri

    /**
     * Unchecked exception, so callers are not forced by the compiler to catch it.
     */
    class UnavailableTokenException(message: String) : RuntimeException(message)
}
