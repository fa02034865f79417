/*
 * Builds the sign-in and sign-out addresses for the accounts server and trades an authorization
 * code for a user token. The companion's buildAuthorizeUri makes the browser request that carries
 * a PKCE challenge. After the callback returns a code, authenticate posts it with the verifier
 * through the Retrofit interface created in init. Failed responses become typed exceptions in
 * determineLoginError, and every error reaching doOnError is sent to the remote log with a
 * redacted request summary. Both flows pick the client id from the SecurityLevel through
 * selectClientId.
 */
package dk.meldenia.coopplus.core.auth

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonParseException
import dk.meldenia.coopplus.core.config.AuthConfig
import dk.meldenia.coopplus.core.injection.Singleton
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.logging.RemoteLog.Level
import dk.meldenia.coopplus.core.network.HttpLogging
import dk.meldenia.coopplus.login.data.ErrorResponse
import dk.meldenia.coopplus.utils.exceptions.AccountNotActivatedException
import dk.meldenia.coopplus.utils.exceptions.InvalidCredentialsException
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import timber.log.Timber

/**
 * This is the webservice for the Auth service
 */
@Singleton
class AuthWebService @Inject constructor(
    private val gson: Gson,
    private val remoteLogProvider: Provider<RemoteLog>
) {

    companion object {
        private const val GRANT_TYPE = "authorization_code"
        private const val CODE_CHALLENGE_METHOD = "S256"

        /**
         * Only HIGH gets its own client id; every other SecurityLevel value falls back to the
         * default client id.
         */
        private fun selectClientId(securityLevel: SecurityLevel): String {
            return when (securityLevel) {
                SecurityLevel.HIGH -> AuthConfig.highSecurityClientId()
                else -> AuthConfig.defaultClientId()
            }
        }

        fun buildAuthorizeUri(
            securityLevel: SecurityLevel,
            codeChallenge: String,
            nonceChallenge: String,
            promptLogin: Boolean,
            loginHint: Long,
            acrValues: String? = null
        ): Uri {
            // Scopes are joined by single spaces, so ["openid", "profile"] becomes "openid
            // profile", and appendQueryParameter percent-encodes it.
            val scopes = AuthScopes.authorizeScopes(securityLevel).joinToString(" ")
            val clientId = selectClientId(securityLevel)
            // The challenge is passed through Pkce.encodeChallenge and sent with method S256, so
            // the verifier later given to authenticate must be the value this challenge was made
            // from.
            val encodedCodeChallenge = Pkce.encodeChallenge(codeChallenge)

            val builder = Uri.parse("https://accounts.retailer.example/").buildUpon().apply {
                appendEncodedPath("connect/authorize")
                appendQueryParameter("client_id", clientId)
                appendQueryParameter("response_type", "code")
                appendQueryParameter("scope", scopes)
                appendQueryParameter("nonce", nonceChallenge)
                appendQueryParameter("redirect_uri", "retailauth://callback")
                appendQueryParameter("code_challenge", encodedCodeChallenge)
                appendQueryParameter("code_challenge_method", CODE_CHALLENGE_METHOD)
                if (promptLogin) appendQueryParameter("prompt", "login")
                // Only positive hints are sent: 0 or a negative number means no hint, while 42
                // becomes login_hint=42.
                if (loginHint > 0) {
                    appendQueryParameter("login_hint", loginHint.toString())
                }
                // A null value leaves the parameter out, but an empty string would still be
                // appended as an empty acr_values.
                if (acrValues != null) {
                    appendQueryParameter("acr_values", acrValues)
                }
            }

            return builder.build()
        }
    }

    private val authApi: AuthApi

    init {
        // As a network interceptor, it logs requests and responses as they go over the wire, at
        // BODY level.
        val logging = HttpLogging.createInterceptor(
            AuthWebService::class.java.simpleName,
            HttpLoggingInterceptor.Level.BODY
        )
        // The 10-second connect and read limits apply per socket operation, and authenticate adds
        // its own overall 10-second limit on top.
        val client = OkHttpClient.Builder()
            .addNetworkInterceptor(logging)
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl("https://accounts.retailer.example/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        // The interface is created once per instance and reused by every authenticate call.
        authApi = retrofit.create(AuthApi::class.java)
    }

    /**
     * Try and authenticate with the auth backend
     */
    fun authenticate(
        code: String,
        codeVerifier: String,
        securityLevel: SecurityLevel
    ): Single<UserToken> {
        // Token scopes come from tokenScopes, a separate list from the authorizeScopes used when
        // building the authorize address.
        val scopes = AuthScopes.tokenScopes(securityLevel).joinToString(" ")
        val clientId = selectClientId(securityLevel)
        // the authorization code and the code verifier are kept out of the logged request
        val requestBody = "grant_type: $GRANT_TYPE client_id: $clientId " +
            "code_verifier: <redacted> code: <redacted> " +
            "redirect_uri: retailauth://callback scope: $scopes"
        // AuthApi returns Response wrappers, so a non-2xx status arrives as a success value, and
        // map must check isSuccessful before treating it as a token.
        return authApi
            .authenticate(
                grantType = GRANT_TYPE,
                clientId = clientId,
                codeVerifier = codeVerifier,
                code = code,
                redirectUri = "retailauth://callback",
                scope = scopes
            )
            // the timeout operator will cancel the api call on timeout
            .timeout(
                10L,
                TimeUnit.SECONDS,
                Single.error(TimeoutException(requestBody))
            )
            .map { response ->
                if (response.isSuccessful) {
                    // body() is nullable in Retrofit and is passed unchecked to
                    // UserToken.fromAuthToken together with the level.
                    UserToken.fromAuthToken(response.body(), securityLevel)
                } else {
                    // Throwing inside map turns the failure into the Single's error, which then
                    // passes through doOnError below.
                    throw determineLoginError(response)
                }
            }.doOnError { throwable ->
                remoteLogProvider.get()
                    .stackTrace(throwable)
                    .requestBody(requestBody).also { remoteLog ->
                        when (throwable) {
                            is InvalidCredentialsException -> {
                                // determineLoginError builds this exception around an
                                // HttpException, and the cast relies on that to read the status
                                // code.
                                remoteLog.eventId("auth", "login", "invalidCredentials")
                                    .responseHttpCode((throwable.cause as HttpException).code())
                                    .level(Level.INFO)
                                    .message("Invalid username or password")
                            }
                            is TimeoutException -> {
                                // The TimeoutException from the timeout fallback carries the
                                // redacted request summary as its message.
                                remoteLog.eventId("auth", "login", "timeout")
                                    .level(Level.ERROR)
                                    .message("Api timeout")
                            }
                            is AccountNotActivatedException -> {
                                remoteLog.eventId("auth", "login", "accountNotActivated")
                                    .level(Level.INFO)
                                    .responseHttpCode((throwable.cause as HttpException).code())
                                    .message("Trying to login with an account which need activation")
                            }
                            is HttpException -> {
                                // Reached when the error body could not be read or parsed and
                                // a plain HttpException was thrown.
                                remoteLog.eventId("auth", "login", "http")
                                    .level(Level.ERROR)
                                    .message("HttpException")
                            }
                            else -> {
                                // This branch catches everything not matched above, such as
                                // network IOExceptions or exceptions thrown by
                                // UserToken.fromAuthToken.
                                remoteLog
                                    .eventId("auth", "login", "unknownError")
                                    .level(Level.ERROR)
                                    .message("General error. Might be a parsing error. Look at the stacktrace for more information")
                            }
                        }
                    }.submit()
            }
    }

    /**
     * This only builds the end-session address with the id token as a hint; it makes no network
     * call.
     */
    fun getLogoutUrl(idToken: String): Uri =
        Uri.parse("https://accounts.retailer.example/").buildUpon().apply {
            appendEncodedPath("connect/endsession")
            appendQueryParameter("id_token_hint", idToken)
            appendQueryParameter("post_logout_redirect_uri", "retailauth://logout")
        }.build()

    /**
     * Reads the error body as ErrorResponse JSON. "password_must_be_changed" maps to
     * AccountNotActivatedException, and any other parsed error maps to
     * InvalidCredentialsException. An empty or missing body makes Gson return null for "", so a
     * plain HttpException is returned. I/O or JSON failures are logged and also end in a plain
     * HttpException. string() consumes the body, so it can be read only once.
     */
    private fun determineLoginError(response: Response<AuthToken>): Exception {
        try {
            val errorResponse: ErrorResponse =
                gson.fromJson(response.errorBody()?.string() ?: "", ErrorResponse::class.java)
                    ?: return HttpException(response)
        // Any parsable error body is matched only on its error field, so with a 500 status a body
        // whose error is "server_error" still yields InvalidCredentialsException.
        return when (errorResponse.error) {
            "password_must_be_changed" ->
                AccountNotActivatedException(HttpException(response))
            else ->
                InvalidCredentialsException(HttpException(response))
        }
    } catch (e: IOException) {
        Timber.e(e)
    } catch (e: JsonParseException) {
        Timber.e(e)
}
        return HttpException(response)
    }

/**
 * A form-encoded POST to connect/token relative to the base URL; each annotated parameter becomes
 * one form field of the same name.
 */
internal interface AuthApi {
    @FormUrlEncoded
    @POST("connect/token")
    fun authenticate(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("code") code: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("scope") scope: String
    ): Single<Response<AuthToken>>
}
}
