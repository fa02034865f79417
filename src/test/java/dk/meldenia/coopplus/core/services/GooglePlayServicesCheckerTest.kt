/*
 * Builds GooglePlayServicesChecker on Robolectric's application with the real
 * GoogleApiAvailability, where Play services is absent. It expects checkAvailability's stream to
 * end in GooglePlayServicesNotAvailableException rather than emit a value.
 */
package dk.meldenia.coopplus.core.services

import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GooglePlayServicesCheckerTest {

    @Test
    fun `the integrity check stops where Play services is absent`() {
        val context = RuntimeEnvironment.getApplication()
        val checker = GooglePlayServicesChecker(context, GoogleApiAvailabilityProvider().getGoogleApiAvailability())

        checker.checkAvailability().test().assertError(GooglePlayServicesNotAvailableException::class.java)
    }
}
