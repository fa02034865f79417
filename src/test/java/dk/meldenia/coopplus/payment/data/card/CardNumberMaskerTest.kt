/*
 * Checks maskCardNumber against the app's own string resources under Robolectric. A 16-digit
 * number goes through the hidden-number format with its first four and last four digits, while
 * null or a too-short number gives the unknown-number text. Expected strings come from the same
 * StringResolver the masker receives, so the tests do not depend on the resource wording.
 */
package dk.meldenia.coopplus.payment.data.card

import android.app.Application
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.payment.data.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// PS-1: a payment card is shown by its first and last four digits only.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardNumberMaskerTest {

    private val strings = StringResolver(RuntimeEnvironment.getApplication())

    @Test
    fun `a card number shows its first and last four digits`() {
        assertEquals(
            strings.getStringFormatted(R.string.payment_card_number_hidden, "4571", "3456"),
            maskCardNumber("4571000000123456", strings)
        )
    }

    @Test
    fun `a missing or short number shows the unknown-number text`() {
        val unknown = strings.getString(R.string.payment_card_number_unknown)
        assertEquals(unknown, maskCardNumber(null, strings))
        // Eleven digits already counts as too short to mask.
        assertEquals(unknown, maskCardNumber("45710000123", strings))
    }
}
