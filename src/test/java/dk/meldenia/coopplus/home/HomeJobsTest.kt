package dk.meldenia.coopplus.home

import com.google.gson.Gson
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.bonus.data.coop.BonusByType
import dk.meldenia.coopplus.bonus.data.coop.BonusType
import dk.meldenia.coopplus.core.model.money.Amount
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import dk.meldenia.coopplus.dashboard.DashboardActivity
import dk.meldenia.coopplus.faq.overview.FaqOverviewFragment
import dk.meldenia.coopplus.moremenu.overview.MoreMenuFragment
import dk.meldenia.coopplus.newsfeed.data.NewsFeedItem
import dk.meldenia.coopplus.profile.data.AssociatedStore
import dk.meldenia.coopplus.receipts.data.coop.ReceiptDto
import dk.meldenia.coopplus.stubs.backend.MemberBonusEndpoints
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

// Issue 7: the dashboard, its home feed and the links into the app (HOME-1, HOME-3, the More tab, CORE-2), from the program's start.
class HomeJobsTest : AppStart() {

    @Test
    fun `HOME-1 the bonus blob shows the member's bonus balance`() {
        backend.memberBonus.addPurchase(1234567, MemberBonusEndpoints.Purchase(
            ReceiptDto("r-1", LocalDateTime.of(2024, 5, 1, 10, 0), 249.5f, "Kvickly Aarhus"),
            BonusByType(BonusType.FIXED, Amount("DKK", 12.5f))
        ))
        signIn()
        assertTrue(launch() is DashboardActivity)

        waitUntil("the bonus balance on the home page") { texts().any { it.startsWith("12,50") } }
    }

    @Test
    fun `HOME-3 the news feed shows the member's feed items`() {
        val now = Instant.now()
        backend.newsFeed.feeds[1234567] = mutableListOf(NewsFeedItem("f-1", 1234567, "Weekend at the harbour",
            "Music and food on Saturday", now.minus(1, ChronoUnit.DAYS), now.plus(7, ChronoUnit.DAYS)))
        // The feed is shown with the member's store (ProfileRepository.associatedStoreStream).
        backend.associatedStore.associated[1234567] = Gson().fromJson(
            """{"kardex": {"kardexNumber": 2002, "parentKardexNumber": 0}, "name": "Kvickly Nørrebro"}""", AssociatedStore::class.java)
        signIn()
        launch()

        waitUntil("the feed item") { "Weekend at the harbour" in texts() }
    }

    @Test
    fun `dashboard the More tab opens the member's menu`() {
        signIn()
        launch()
        openTab(CoopDashboardTab.MORE)

        waitUntil("the More menu with the membership number") { fragments().any { it is MoreMenuFragment } && "1234567" in texts() }
    }

    @Test
    fun `CORE-2 a link opens its screen in the dashboard`() {
        signIn()
        launch()
        openLink("coop://FAQ")

        waitUntil("the FAQ screen") { fragments().any { it is FaqOverviewFragment && it.isResumed } }
        assertTrue(screen is DashboardActivity)
    }
}
