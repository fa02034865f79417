package dk.meldenia.coopplus.profile

import android.webkit.WebView
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import dk.meldenia.coopplus.moremenu.overview.MoreMenuFragment
import dk.meldenia.coopplus.profile.web.ProfileWebFragment
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// Issue 18: the member's profile (PF-1), from the program's start.
class ProfileJobsTest : AppStart() {

    @Test
    fun `PF-1 the web profile opens signed in as the member and closes back to the menu`() {
        val page = "https://profile.example/medlem"
        defineSplit("web_profile", "on", """{"url": "$page"}""")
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
}
