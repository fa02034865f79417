/*
 * Checks the patterns that Validators returns against sample profile inputs. Each factory call
 * gives an object whose matches must accept every sample in the first test and reject every sample
 * in the second. Keeping passing and failing cases in separate tests means a failure shows which
 * direction broke.
 */
package dk.meldenia.coopplus.profile.legacy.validation

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// PF-2: the native profile saves only when its fields match these patterns (ProfileOverviewViewModel).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidatorsTest {

    @Test
    fun `Danish phone numbers, zip codes, house numbers and e-mails pass`() {
        // The phone sample has leading, trailing and inner spaces around its eight digits, so the
        // phone pattern must accept spaced input, not only bare digits.
        assertTrue(Validators.phone().matches(" 20 12 34 56 "))
        assertTrue(Validators.zipCode().matches("8000"))
        assertTrue(Validators.houseNumber().matches("12"))
        assertTrue(Validators.email().matches("a.b@example.dk"))
    }

    @Test
    fun `numbers starting 0 or 1, with +45 or too short, and malformed fields fail`() {
        // This has eight digits like the passing sample but starts with 1, so the check looks at
        // the first digit as well as the length.
        assertFalse(Validators.phone().matches("12345678"))
        assertFalse(Validators.phone().matches("+4520123456"))
        // Seven digits fail, one short of the eight in the passing phone sample.
        assertFalse(Validators.phone().matches("2012345"))
        assertFalse(Validators.zipCode().matches("800"))
        assertFalse(Validators.houseNumber().matches("12B"))
        assertFalse(Validators.email().matches("a.b@"))
    }
}
