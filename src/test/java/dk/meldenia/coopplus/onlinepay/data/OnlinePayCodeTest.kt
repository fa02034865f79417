/*
 * Checks OnlinePayCode's link parsing. toUri and fromUri round-trip a payment id with its
 * callback. A link that names online-pay as its host parses without a callback. A link that lacks
 * paymentId, or that points at another page, gives null.
 */
package dk.meldenia.coopplus.onlinepay.data

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// PAY-3: the online-pay link the web shop hands over; WebPayAppLinkHandler routes only what this accepts.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnlinePayCodeTest {

    @Test
    fun `an online-pay link by path or by host gives its payment id and callback`() {
        assertEquals(
            OnlinePayCode("p-1", "https://shop.example/done"),
            OnlinePayCode.fromUri(Uri.parse(OnlinePayCode.toUri("p-1", "https://shop.example/done")))
        )
        // Here online-pay is the URI's host rather than a path segment, and the missing callback
        // parameter becomes null.
        assertEquals(OnlinePayCode("p-2", null), OnlinePayCode.fromUri(Uri.parse("coop://online-pay?paymentId=p-2")))
    }

    @Test
    fun `a link without paymentId or to another page is ignored`() {
        assertNull(OnlinePayCode.fromUri(Uri.parse("https://whatever/online-pay?callback=x")))
        // Carries a paymentId but on the checkout path, so the page name is checked as well as the
        // parameter.
        assertNull(OnlinePayCode.fromUri(Uri.parse("https://whatever/checkout?paymentId=p-1")))
    }
}
