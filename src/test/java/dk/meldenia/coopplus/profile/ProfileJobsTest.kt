package dk.meldenia.coopplus.profile

import android.webkit.WebView
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.PlayServicesStandIn
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import dk.meldenia.coopplus.moremenu.overview.MoreMenuFragment
import dk.meldenia.coopplus.profile.web.ProfileWebFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// The member's profile (PF-1) and push on this phone (PF-3), from the program's start; PF-3 with Play services.
class ProfileJobsTest : AppStart() {

    @Test
    fun `PF-1 the web profile opens signed in as the member and closes back to the menu`() {
        // No split defined here: the Split console's setting (stubs' splits.properties) turns the web profile on, with its page.
        val page = "https://profile.example/medlem"
        signIn()
        launch()
        openTab(CoopDashboardTab.MORE)
        waitUntil("the More menu") { string(R.string.menu_profile) in texts() }
        click(string(R.string.menu_profile))

        val web = views(waitForFragment<ProfileWebFragment>().requireView()).filterIsInstance<WebView>().first()
        waitUntil("the profile page") { shadowOf(web).lastLoadedUrl == "$page?loginhint=1234567" }
        // The page's close link.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "profile-close:done")
        waitForFragment<MoreMenuFragment>()
    }

    @Test
    fun `PF-3 the FAQ's push row unregisters this phone's token and, with no Play services for a new one, says it failed`() {
        signIn()
        // The phone was registered for the member's push earlier (on a phone with Play services).
        StorePreferences(app.getSharedPreferences("dk.meldenia.m16.shared_preferences_member", 0)).setRegisteredDeviceToken("push-token-0")
        backend.notifications.devices[1234567] = mutableSetOf("push-token-0")
        launch()
        openFromMenu(R.string.menu_faq)

        click(string(R.string.faq_pushid_text, "push-token-0"))
        // The old token goes first; the new one comes from Firebase through Play services, absent here.
        waitUntil("the old token unregistered") { backend.notifications.devices[1234567] == emptySet<String>() }
        waitForText(string(R.string.error_generic_data_load_body))
    }

    @Test
    fun `PF-3 with Play services the FAQ's push row registers this phone again after unregistering it`() {
        PlayServicesStandIn.install(app)
        signIn()
        launch()
        // The login registered the phone (CORE-5).
        waitUntil("the phone registered") { backend.notifications.requests.size == 1 }
        val token = checkNotNull(PlayServicesStandIn.token)
        openFromMenu(R.string.menu_faq)

        click(string(R.string.faq_pushid_text, token))
        waitUntil("the phone registered again") { backend.notifications.requests.size == 3 }
        assertEquals(listOf("subscribe" to token, "unsubscribe" to token, "subscribe" to token), backend.notifications.requests)
        assertEquals(setOf(token), backend.notifications.devices[1234567])
    }
}
