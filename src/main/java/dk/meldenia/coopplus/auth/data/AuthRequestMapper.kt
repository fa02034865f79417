/*
 * Holds the form fields of one token request. Given an API instance, it issues the authenticate
 * call with them and returns that Single for a flatMap to subscribe to.
 */
package dk.meldenia.coopplus.auth.data

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class AuthRequestMapper<T : Any, R>(
    private val grantType: String,
    private val clientId: String,
    private val codeVerifier: String,
    private val code: String,
    private val redirectUri: String,
    private val scope: String
) : Function<T, SingleSource<out R>> {
    override fun apply(t: T): SingleSource<out R> {
        // Precondition: the incoming value must be an AuthApi, since it is cast without a check.
        return (t as AuthWebService.AuthApi).authenticate(
            grantType, clientId, codeVerifier, code, redirectUri, scope
        ) as SingleSource<out R>
    }
}
