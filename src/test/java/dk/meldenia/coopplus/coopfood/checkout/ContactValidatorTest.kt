/*
 * Checks ContactValidator.apply: a profile with an e-mail and a mobile or a landline number comes
 * back as the very same instance. A profile lacking the e-mail, or lacking any phone, makes it
 * throw an AppException carrying ProfileInformationMissingError.
 */
package dk.meldenia.coopplus.coopfood.checkout

import dk.meldenia.coopplus.coopfood.data.ProfileInformationMissingError
import dk.meldenia.coopplus.core.error.exception.AppException
import dk.meldenia.coopplus.profile.data.ShortProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

// CF-10: checkout goes on only with the customer's e-mail and a phone number of either kind.
class ContactValidatorTest {

    @Test
    fun `an e-mail and either phone number pass`() {
        val withMobile = ShortProfile(email = "a@b.dk", mobilePhoneNumber = "20123456")
        val withLandline = ShortProfile(email = "a@b.dk", phoneNumber = "86123456")

        assertSame(withMobile, ContactValidator.apply(withMobile))
        assertSame(withLandline, ContactValidator.apply(withLandline))
    }

    @Test
    fun `a missing e-mail or no phone at all stops checkout`() {
        for (profile in listOf(ShortProfile(mobilePhoneNumber = "20123456"), ShortProfile(email = "a@b.dk", phoneNumber = ""))) {
            // runCatching returns what was thrown; the cast fails the test when nothing is thrown,
            // or when anything but an AppException is.
            val error = runCatching { ContactValidator.apply(profile) }.exceptionOrNull() as AppException
            assertEquals(ProfileInformationMissingError, error.error)
        }
    }
}
