/*
 * Drives SharingCodeView under Robolectric by appending characters to its hidden EditText and
 * records each (ready, code) pair its listener reports. Nothing is expected until the fifth
 * letter, then one call with ready true and the code in capitals. Deleting a letter brings a call
 * with ready false and the shorter code, and a sixth letter brings no further call.
 */
package dk.meldenia.coopplus.shoppinglist.views

import android.app.Application
import android.widget.EditText
import dk.meldenia.coopplus.shoppinglist.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// SL-5: a shared list is joined with a five-letter code; SharingEnableViewModel hears when it is complete.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharingCodeViewTest {

    private val view = SharingCodeView(RuntimeEnvironment.getApplication())
    private val input = view.findViewById<EditText>(R.id.hidden)
    private val heard = mutableListOf<Pair<Boolean, String>>()

    init {
        view.listener = object : SharingCodeView.OnCodeChangedListener {
            override fun onCodeChanged(ready: Boolean, code: String) {
                heard += ready to code
            }
        }
    }

    /**
     * Appends one character per call, so the view gets a separate text change for each letter, as
     * with typing.
     */
    private fun type(text: String) = text.forEach { input.append(it.toString()) }

    @Test
    fun `five letters complete the code in capitals`() {
        type("abcd")
        assertEquals(emptyList<Pair<Boolean, String>>(), heard)

        type("e")
        assertEquals(listOf(true to "ABCDE"), heard)
    }

    @Test
    fun `taking a letter back makes the code incomplete again`() {
        type("abcde")
        // Deletes the fifth character (range 4 to 5), which leaves ABCD and must bring the
        // ready-false call.
        input.text.delete(4, 5)

        assertEquals(listOf(true to "ABCDE", false to "ABCD"), heard)
        assertEquals(false, view.isCodeComplete)
    }

    @Test
    fun `a sixth letter is refused`() {
        type("abcdef")

        assertEquals(listOf(true to "ABCDE"), heard)
    }
}
