/*
 * Checks sign-in end to end against a local backend: buildAuthorizeUri builds the authorize URI,
 * the backend answers it with a redirect carrying a code, and exchangeCode turns that code into an
 * AuthSession whose claims the tests read. Before each test, start sets ResponseSourceImpl's
 * base-URL system property to the address backend.start() returns. After each test, stop clears
 * the property and shuts the backend down. One test builds a WebServiceFactory on its own
 * MockWebServer, to see a SignatureInterceptor reach a request marked with the signature header.
 */
package dk.meldenia.coopplus.auth.data

import android.app.Application
import android.net.Uri
import dk.meldenia.coopplus.core.AppModule
import dk.meldenia.coopplus.core.auth.AuthSession
import dk.meldenia.coopplus.core.auth.PkceGenerator
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.auth.user.UserScheme
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import dk.meldenia.coopplus.core.persistence.WebServiceFactory
import dk.meldenia.coopplus.core.persistence.interceptor.SignatureInterceptor
import dk.meldenia.coopplus.core.services.ResponseSourceImpl
import dk.meldenia.coopplus.stubs.backend.AuthEndpoints
import dk.meldenia.coopplus.stubs.backend.BackendServer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.http.GET
import retrofit2.http.Headers

// AUTH-1, AUTH-3, AUTH-4: the authorize page the login opens, and the code the browser brings back exchanged
// for a session whose claims decide the member's role and when the token must be renewed.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthWebServiceTest {

    /**
     * The app module's Gson, with its type adapters and deserializers, is shared by the backend
     * and the services so both sides read and write JSON alike.
     */
    private val gson = AppModule().run { provideGson(provideTypeAdapters(), provideDeserializers()) }
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh backend.
     */
    private val backend = BackendServer(gson)

    @Before
    fun start() {
        System.setProperty(ResponseSourceImpl.BaseUrlProperty, backend.start())
    }

    @After
    fun stop() {
        // Cleared before shutdown so no later test inherits this test's address.
        System.clearProperty(ResponseSourceImpl.BaseUrlProperty)
        backend.shutdown()
    }

    /** Signs [member] in on the stand-in's authorize page, as the browser does, and exchanges the code. */
    private fun login(member: AuthEndpoints.Member): Pair<AuthSession, String> {
        // The member is registered first, so the backend knows it when the authorize URI arrives.
        backend.auth.addMember(member)
        // The verifier's challenge goes into the authorize URI, and the same verifier must go to
        // exchangeCode; the nonce is returned so a test can compare it with the session's.
        val verifier = PkceGenerator.createCodeVerifier()
        val nonce = PkceGenerator.createState()
        val page = AuthWebService.buildAuthorizeUri(SecurityLevel.LOW, verifier, nonce, true, member.membershipNumber)
        // Redirects are not followed, so the first response's Location header, which holds the
        // code, can be read; the !! fails the test if there is none.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(AuthEndpoints.onStandIn(page.toString(), backend.baseUrl)).build())
            .execute().use { it.header("Location")!! }
        // A redirect without a code parameter fails here with a null-pointer exception.
        val code = Uri.parse(redirect).getQueryParameter("code")!!
        val context = RuntimeEnvironment.getApplication()
        // The trailing lambda throws, so the test fails if the service ever invokes it.
        val service = AuthWebService(ResponseSourceImpl(context), WebServiceFactory(context, gson), gson) {
            throw AssertionError("The exchange failed, so it was logged")
        }
        // Off the main thread, as AuthenticationManagerImpl.authenticateWithCode subscribes it.
        return service.exchangeCode(code, verifier, SecurityLevel.LOW).subscribeOn(Schedulers.io()).blockingGet() to nonce
    }

    @Test
    fun `the exchanged session carries the member, the nonce and a future expiry`() {
        // Member 1234567, with no loyalty scheme given, must come back as membershipNumber
        // 1234567L and DANISH_MEMBER.
        val (session, nonce) = login(AuthEndpoints.Member(1234567))

        assertEquals(1234567L, session.membershipNumber)
        assertEquals(UserScheme.DANISH_MEMBER, session.userScheme)
        assertEquals(nonce, session.getIdTokenNonce())
        assertFalse(session.isExpired())
    }

    @Test
    fun `a freemium scheme and a lapsed token are read from the claims`() {
        // A lifetime of -60 issues a token whose expiry is already past, so isExpired() must be
        // true.
        backend.auth.tokenLifetime = -60
        // The claim "FRE" must map to UserScheme.FREEMIUM.
        val (session, _) = login(AuthEndpoints.Member(7654321, loyaltyScheme = "FRE"))

        assertEquals(UserScheme.FREEMIUM, session.userScheme)
        assertTrue(session.isExpired())
    }

    /** A call marked for signing, as the payment and Prime APIs mark theirs. */
    interface SignedApi {
        /**
         * The request must arrive with this header set to "signed", not "xxx", so the interceptor
         * has to overwrite it.
         */
        @Headers("X-Request-Signature: xxx")
        @GET("signed")
        fun signed(): Single<ResponseBody>
    }

    @Test
    fun `a signature interceptor set on the factory signs the service's requests`() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse())
            // OkHttp's header() replaces any existing value under signatureHeaderName(), which the
            // assertion reads back as X-Request-Signature.
            val signer = object : SignatureInterceptor {
                override fun intercept(chain: Interceptor.Chain) =
                    chain.proceed(chain.request().newBuilder().header(signatureHeaderName(), "signed").build())
            }
            // blockingGet waits for the one empty response enqueued above.
            WebServiceFactory(RuntimeEnvironment.getApplication(), gson).withSignatureInterceptor(signer)
                .withConfig(WebServiceConfig(server.url("/").toString(), "")).create(SignedApi::class.java)
                .signed().blockingGet()

            assertEquals("signed", server.takeRequest().getHeader("X-Request-Signature"))
        }
    }

    @Test
    fun `the authorize page gets the S256 challenge, the nonce and the app's callback`() {
        // LOW, true and member number 0 must give prompt=login and no login_hint.
        val uri = AuthWebService.buildAuthorizeUri(SecurityLevel.LOW, "verifier", "nonce-1", true, 0L)

        assertEquals("code", uri.getQueryParameter("response_type"))
        // The challenge must equal PkceGenerator's challenge of the same verifier, with method
        // S256.
        assertEquals(PkceGenerator.createCodeChallenge("verifier"), uri.getQueryParameter("code_challenge"))
        assertEquals("S256", uri.getQueryParameter("code_challenge_method"))
        assertEquals("nonce-1", uri.getQueryParameter("nonce"))
        assertEquals("coopauth://callback", uri.getQueryParameter("redirect_uri"))
        assertEquals("login", uri.getQueryParameter("prompt"))
        assertNull(uri.getQueryParameter("login_hint"))
    }

    @Test
    fun `a sign-up's member number becomes the login hint, and step-up asks without prompt`() {
        // HIGH, false, 1234567 and "acr" must give login_hint "1234567", acr_values "acr" and no
        // prompt at all.
        val uri = AuthWebService.buildAuthorizeUri(SecurityLevel.HIGH, "verifier", "nonce-1", false, 1234567L, "acr")

        assertEquals("1234567", uri.getQueryParameter("login_hint"))
        assertEquals("acr", uri.getQueryParameter("acr_values"))
        assertFalse(uri.queryParameterNames.contains("prompt"))
    }
}
