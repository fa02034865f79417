package dk.meldenia.coopplus.offers

import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import dk.meldenia.coopplus.offers.data.model.AppKupCampaign
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

// Issue 8: offers (OFF-1..12), from the program's start.
class OffersJobsTest : AppStart() {

    private val member = "1234567"

    /** Signs in, starts the program and opens the offers tab (on the page last chosen: the leaflets at first). */
    private fun openOffers() {
        signIn()
        launch()
        openTab(CoopDashboardTab.OFFERS)
        waitForText(string(R.string.offers_member_page_title))
    }

    @Test
    fun `OFF-1 the offers tab pages show the member offers and stamp cards the backend serves`() {
        openOffers()

        // The member offers page (marketing/memberoffers) and the stamp card page (stampCards/cards).
        waitForText("Smør 250 g")
        waitForText("Kaffekort")
    }

    @Test
    fun `OFF-2 an activated personal offer leaves the list and reaches the member's coupons`() {
        openOffers()
        click(string(R.string.offers_personal_page_title))
        waitForText("Kaffe 400 g")

        click(string(R.string.offers_personal_activate_button))

        waitUntil("the activated offer off the list") { "Kaffe 400 g" !in texts() && "Æbler 1 kg" in texts() }
        assertEquals(listOf("act-1001"), backend.offerMember.activated[member]?.map { it.activityId })
    }

    @Test
    fun `OFF-9 a running campaign shows its tab with the campaign offers`() {
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        backend.offerMarketing.campaign = AppKupCampaign("App-kup", now.minus(1, ChronoUnit.DAYS), now.plus(6, ChronoUnit.DAYS),
            true, "App-kup", null, null, null, null, null, null, null)
        openOffers()

        click("App-kup")

        waitForText("Chokolade")
    }
}
