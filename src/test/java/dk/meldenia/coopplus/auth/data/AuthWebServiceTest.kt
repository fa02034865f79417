package dk.meldenia.coopplus.auth.data

import android.app.Application
import dk.meldenia.coopplus.core.auth.PkceGenerator
import dk.meldenia.coopplus.core.auth.SecurityLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// AUTH-1, AUTH-3: the authorize page the login opens in the browser.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthWebServiceTest {

    @Test
    fun `the authorize page gets the S256 challenge, the nonce and the app's callback`() {
        val uri = AuthWebService.buildAuthorizeUri(SecurityLevel.LOW, "verifier", "nonce-1", true, 0L)

        assertEquals("code", uri.getQueryParameter("response_type"))
        assertEquals(PkceGenerator.createCodeChallenge("verifier"), uri.getQueryParameter("code_challenge"))
        assertEquals("S256", uri.getQueryParameter("code_challenge_method"))
        assertEquals("nonce-1", uri.getQueryParameter("nonce"))
        assertEquals("coopauth://callback", uri.getQueryParameter("redirect_uri"))
        assertEquals("login", uri.getQueryParameter("prompt"))
        assertNull(uri.getQueryParameter("login_hint"))
    }

    @Test
    fun `a sign-up's member number becomes the login hint, and step-up asks without prompt`() {
        val uri = AuthWebService.buildAuthorizeUri(SecurityLevel.HIGH, "verifier", "nonce-1", false, 1234567L, "acr")

        assertEquals("1234567", uri.getQueryParameter("login_hint"))
        assertEquals("acr", uri.getQueryParameter("acr_values"))
        assertFalse(uri.queryParameterNames.contains("prompt"))
    }
}
