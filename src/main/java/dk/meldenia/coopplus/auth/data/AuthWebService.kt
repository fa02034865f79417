/*
 * Runs the app side of an OAuth authorization-code login with PKCE. It builds the authorize and
 * end-session URIs the app opens, and it exchanges the returned code for an AuthSession. The
 * AuthApi client is built from the "auth" remote config and cached, so every exchange reuses the
 * same client. exchangeCode sends the token POST under a 10-second timeout and turns HTTP failures
 * into typed login exceptions through parseError. It also reports every error in that chain to
 * RemoteLog, with an event id chosen by the error type.
 */
package dk.meldenia.coopplus.auth.data

import android.net.Uri
import com.google.gson.Gson
import dk.meldenia.coopplus.auth.AuthUrls
import dk.meldenia.coopplus.auth.exception.AccountNeedActivationException
import dk.meldenia.coopplus.auth.exception.InvalidLoginException
import dk.meldenia.coopplus.core.auth.AuthSession
import dk.meldenia.coopplus.core.auth.AuthToken
import dk.meldenia.coopplus.core.auth.OAuthScopes
import dk.meldenia.coopplus.core.auth.PkceGenerator
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.logging.RemoteLog.Level.ERROR
import dk.meldenia.coopplus.core.logging.RemoteLog.Level.INFO
import dk.meldenia.coopplus.core.persistence.WebServiceFactory
import dk.meldenia.coopplus.core.services.ResponseSource
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import timber.log.Timber

class AuthWebService(
    remoteConfigRepository: ResponseSource,
    serviceApiBuilder: WebServiceFactory,
    private val gson: Gson,
    private val remoteLogProvider: javax.inject.Provider<RemoteLog>
) {
    /**
     * The return type wraps Response, so Retrofit delivers non-2xx replies as values instead of
     * errors, and the caller must check isSuccessful. The fields are sent form-encoded in the POST
     * body.
     */
    interface AuthApi {
        @FormUrlEncoded
        @POST("connect/token")
        fun authenticate(
            @Field("grant_type") grantType: String,
            @Field("client_id") clientId: String,
            @Field("code_verifier") codeVerifier: String,
            @Field("code") code: String,
            @Field("redirect_uri") redirectUrl: String,
            @Field("scope") scope: String
        ): Single<Response<AuthToken>>
    }

    /**
     * The "auth" config is fetched only when the first subscriber arrives. After that, replay(1)
     * hands the last built AuthApi to each later subscriber without fetching again, and
     * IdentityMapper passes the client through unchanged.
     */
    private val apiProvider = remoteConfigRepository.fetchResponse("auth")
        .map(AuthApiCreator<AuthApi, AuthApi>(serviceApiBuilder))
        .map(IdentityMapper<AuthApi, AuthApi>())
        .replay(1).autoConnect()

    /**
     * URI building needs no instance state, so it lives in the companion and callers can reach it
     * statically.
     */
    companion object AuthUriBuilder {
        // The result is sent as client_id. HIGH uses AuthUrls.getShortScope, and every other level
        // uses getLongScope.
        private fun selectClientId(securityLevel: SecurityLevel) =
            when (securityLevel) {
                SecurityLevel.HIGH -> AuthUrls.getShortScope()
                else -> AuthUrls.getLongScope()
            }

        // The code_challenge sent is PkceGenerator.createCodeChallenge applied to the
        // codeChallenge argument, and it is declared with method S256.
        fun buildAuthorizeUri(
            securityLevel: SecurityLevel,
            codeChallenge: String,
            nonceChallenge: String,
            promptLogin: Boolean,
            loginHint: Long,
            acrValues: String? = null
        ): Uri {
            // Scopes are space-joined into one parameter value. This method reads
            // OAuthScopes.getScopes, while exchangeCode reads getScopesForLevel.
            val scopes = OAuthScopes.getScopes(securityLevel).joinToString(" ")
            val clientId = selectClientId(securityLevel)
            val challenge = PkceGenerator.createCodeChallenge(codeChallenge)
            // appendEncodedPath adds the path as given, while appendQueryParameter percent-encodes
            // each value, including the spaces between scopes.
            return Uri.parse(AuthUrls.getBaseUrl()).buildUpon()
                .appendEncodedPath("connect/authorize")
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("scope", scopes)
                .appendQueryParameter("nonce", nonceChallenge)
                .appendQueryParameter("redirect_uri", "coopauth://callback")
                .appendQueryParameter("code_challenge", challenge)
                .appendQueryParameter("code_challenge_method", "S256")
                .also {
                    // Each optional parameter is appended only when it is set.
                    if (promptLogin) {
                        it.appendQueryParameter("prompt", "login")
                    }
                    // Only positive hints are sent, so 0 or a negative value means no hint; for
                    // example, 12345 becomes login_hint=12345.
                    if (loginHint > 0) {
                        it.appendQueryParameter("login_hint", "$loginHint")
                    }
                    if (acrValues != null) {
                        it.appendQueryParameter("acr_values", acrValues)
                    }
                }.build()
        }
    }

    /**
     * Both typed exceptions wrap an HttpException, and the log step reads the status code from
     * that cause. If the body is empty, fromJson returns null, reading errorDescription then
     * throws, and the catch falls back to a bare HttpException.
     */
    private fun parseError(response: Response<AuthToken>): Exception {
        return try {
            val error = gson.fromJson(
                response.errorBody()?.string() ?: "", LoginErrorResponse::class.java
            )
            // Any parsed body whose description is not "password_must_be_changed" is treated as
            // bad credentials.
            if (error.errorDescription == "password_must_be_changed") {
                AccountNeedActivationException(HttpException(response))
            } else {
                InvalidLoginException(HttpException(response))
            }
        } catch (e: Exception) {
            Timber.d(e)
            HttpException(response)
        }
    }

    fun exchangeCode(
        code: String,
        codeVerifier: String,
        securityLevel: SecurityLevel
    ): Single<AuthSession> {
        val scopes = OAuthScopes.getScopesForLevel(securityLevel).joinToString(" ")
        val clientId = selectClientId(securityLevel)
        // Request description for logs and the timeout error; the code and verifier are masked
        val info =
            "grant_type: authorization_code " +
                "client_id: $clientId " +
                "code_verifier: *** " +
                "code: *** " +
                "redirect_uri: coopauth://callback " +
                "scope: $scopes"
        // The timeout wraps both getting the cached client and sending the request. When it
        // expires, the fallback error carries the masked request description as its message.
        return apiProvider.firstOrError()
            .flatMap(
                AuthRequestMapper<AuthApi, Response<AuthToken>>(
                    grantType = "authorization_code",
                    clientId = clientId,
                    codeVerifier = codeVerifier,
                    code = code,
                    redirectUri = "coopauth://callback",
                    scope = scopes
                )
            ).timeout(10L, TimeUnit.SECONDS, Single.error(TimeoutException(info)))
            .map { response ->
                if (response.isSuccessful) {
                    // Only 2xx responses become a session, built at the requested security level.
                    AuthSession.createSession(response.body(), securityLevel)
                } else {
                    // Throwing inside map turns the failure into onError, so the doOnError below
                    // logs it.
                    throw parseError(response)
                }
            }
            .doOnError { throwable ->
                remoteLogProvider.get()
                    .exception(throwable)
                    .requestBody(info)
                    .apply {
                        // doOnError only logs; the error still reaches the subscriber. The two
                        // typed cases cast their cause to HttpException, which relies on
                        // parseError always wrapping one. A bare HttpException from the parse
                        // fallback reaches the "http" branch, and anything else is logged as
                        // unknownError.
                        when (throwable) {
                            is InvalidLoginException -> eventId(
                                "auth",
                                "login",
                                "invalidCredentials"
                            ).responseHttpCode(
                                (throwable.cause as HttpException).code()
                            ).level(INFO).message("Invalid username or password")
                            is TimeoutException -> eventId("auth", "login", "timeout").level(ERROR)
                                .message("Api timeout")
                            is AccountNeedActivationException -> eventId(
                                "auth",
                                "login",
                                "accountNotActivated"
                            ).level(INFO)
                                .responseHttpCode((throwable.cause as HttpException).code())
                                .message("Trying to login with an account which need activation")
                            is HttpException -> eventId("auth", "login", "http").level(ERROR)
                                .message("HttpException")
                            else -> eventId("auth", "login", "unknownError").level(ERROR)
                                .message("General error. Might be a parsing error. Look at the stacktrace for more information")
                        }
                    }
                    .submit()
            }
    }

    fun buildLogoutUri(idToken: String): Uri {
        return Uri.parse(AuthUrls.getBaseUrl()).buildUpon()
            .appendEncodedPath("connect/endsession")
            .appendQueryParameter("id_token_hint", idToken)
            .appendQueryParameter("post_logout_redirect_uri", "coopauth://logout")
            .build()
    }
}
