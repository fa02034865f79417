package dk.meldenia.coopplus.core.auth

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// AUTH-1, AUTH-4: the sign-in service accepts a code only with the verifier whose S256 challenge the
// authorize page got.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PkceGeneratorTest {

    @Test
    fun `the challenge is the unpadded base64url SHA-256 of the verifier`() {
        // RFC 7636, appendix B.
        assertEquals(
            "E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM",
            PkceGenerator.createCodeChallenge("dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk")
        )
    }

    @Test
    fun `verifiers are 64 unreserved characters`() {
        val verifier = PkceGenerator.createCodeVerifier()
        assertEquals(64, verifier.length)
        assertTrue(verifier.all { it.isLetterOrDigit() || it in "-._~" })
    }
}
