/*
 * Taps PinCodeView's keypad buttons by view id and counts calls to onPinCodeInserted. The PIN has
 * four cells, and the callback fires each time the fourth is filled. PinCodeView.getPinCodeValue
 * reads back what the cells hold.
 */
package dk.meldenia.coopplus.core.ui.pincode

import android.app.Application
import android.view.View
import dk.meldenia.coopplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// PS-4 and PAY-2: the PIN is typed on the view's keypad and handed on once every cell is filled.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinCodeViewTest {

    private val view = PinCodeView(RuntimeEnvironment.getApplication())
    private var inserted = 0

    init {
        // The callback is set in init, before any test taps a key.
        view.onPinCodeInserted = { inserted++ }
    }

    private fun tap(vararg keys: Int) = keys.forEach { view.findViewById<View>(it).performClick() }

    @Test
    fun `a full PIN is handed on once, and no digit goes beyond the cells`() {
        // The fifth tap is ignored: the value stays 1234 and the callback ran once.
        tap(R.id.pin_keypad_1, R.id.pin_keypad_2, R.id.pin_keypad_3, R.id.pin_keypad_4, R.id.pin_keypad_5)

        assertEquals(1, inserted)
        assertEquals("1234", PinCodeView.getPinCodeValue(view))
    }

    @Test
    fun `delete takes the last digit back, and refilling hands the PIN on again`() {
        tap(R.id.pin_keypad_1, R.id.pin_keypad_2, R.id.pin_keypad_3, R.id.pin_keypad_4)
        tap(R.id.pin_keypad_delete, R.id.pin_keypad_9)

        // Delete then 9 refills the fourth cell, so the callback has run twice.
        assertEquals(2, inserted)
        assertEquals("1239", PinCodeView.getPinCodeValue(view))
    }
}
