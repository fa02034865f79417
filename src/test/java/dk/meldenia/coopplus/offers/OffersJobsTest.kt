package dk.meldenia.coopplus.offers

import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import org.junit.Test

// Issue 8: offers (OFF-1..12), from the program's start.
class OffersJobsTest : AppStart() {

    @Test
    fun `OFF-1 the offers tab pages show the member offers and stamp cards the backend serves`() {
        signIn()
        launch()
        openTab(CoopDashboardTab.OFFERS)
        waitForText(string(R.string.offers_member_page_title))

        // The member offers page (marketing/memberoffers) and the stamp card page (stampCards/cards).
        waitForText("Smør 250 g")
        waitForText("Kaffekort")
    }
}
