/*
 * Sends real OkHttp calls through ErrorInterceptor, built with the app's Gson and a
 * CodedApiErrorHandler over CppApiError, to a MockWebServer. It checks which exception each
 * failure turns into: a known error code becomes its CppApiError, an unreadable body a
 * GenericApiError, a 503 ServerUnavailableError and no connection NetworkUnavailableError.
 */
package dk.meldenia.coopplus.core.persistence.interceptor

import dk.meldenia.coopplus.core.AppModule
import dk.meldenia.coopplus.core.error.CodedApiErrorHandler
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.GenericApiError
import dk.meldenia.coopplus.core.error.NetworkUnavailableError
import dk.meldenia.coopplus.core.error.ServerUnavailableError
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.error.exception.AppException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// PAY-2, PS-4, PR-6 and the member calls: how a refused call reaches the app (a wrong PIN is code 16),
// through the error detector the PIN, top-up and gift services install.
class ErrorInterceptorTest {

    private val server = MockWebServer()
    private val client = OkHttpClient.Builder()
        .addInterceptor(ErrorInterceptor(AppModule().run { provideGson(provideTypeAdapters(), provideDeserializers()) }, CodedApiErrorHandler(CppApiError.FACTORY)))
        .build()

    @After
    fun stop() = server.shutdown()

    private fun failureOf(response: MockResponse?): Throwable {
        response?.let(server::enqueue)
        // Without a queued response the call goes to port 1 on the local host instead, so it fails
        // to connect without the network being switched off.
        val url = if (response == null) "http://127.0.0.1:1/pin" else server.url("/pin").toString()
        // The !! fails the test when the call returns a response instead of throwing.
        return runCatching { client.newCall(Request.Builder().url(url).build()).execute() }.exceptionOrNull()!!
    }

    @Test
    fun `a coded refusal becomes its error, an unreadable one a generic error`() {
        // Code 16 in the error body is mapped to INVALID_PIN.
        val wrongPin = failureOf(MockResponse().setResponseCode(400).setBody("""{"error":{"code":16,"message":"Invalid PIN"}}"""))
        val unreadable = failureOf(MockResponse().setResponseCode(404).setBody("<html>"))

        assertEquals(CppApiError.INVALID_PIN, (wrongPin as ApiException).error)
        assertTrue((unreadable as ApiException).error is GenericApiError)
    }

    @Test
    fun `a server down and a missing network get their own errors`() {
        val down = failureOf(MockResponse().setResponseCode(503))
        val offline = failureOf(null)

        assertEquals(ServerUnavailableError, (down as ApiException).error)
        // The offline failure is checked only as an AppException; the other three are checked as
        // ApiException.
        assertEquals(NetworkUnavailableError, (offline as AppException).error)
    }
}
