package dk.meldenia.coopplus.stamps

import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.bonus.data.coop.BonusByType
import dk.meldenia.coopplus.bonus.data.coop.BonusType
import dk.meldenia.coopplus.core.model.money.Amount
import dk.meldenia.coopplus.receipts.data.coop.ReceiptDto
import dk.meldenia.coopplus.stamps.data.StampsCampaignInfo
import dk.meldenia.coopplus.stubs.backend.MemberBonusEndpoints
import dk.meldenia.coopplus.stamps.list.StampsListFragment
import dk.meldenia.coopplus.stamps.overview.StampsOverviewFragment
import org.junit.Test
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

// Stamps (ST-1, ST-2), from the program's start.
class StampsJobsTest : AppStart() {

    /**
     * The two purchases carry 7 and 6 stamps, which the overview must show as a balance of 13 and
     * the transaction list as +7 and +6.
     */
    private fun collectStamps() {
        backend.memberBonus.addPurchase(1234567, MemberBonusEndpoints.Purchase(
            ReceiptDto("r-1", LocalDateTime.of(2024, 5, 1, 10, 0), 249.5f, "Kvickly Aarhus"),
            BonusByType(BonusType.FIXED, Amount("DKK", 5f)), stamps = 7
        ))
        backend.memberBonus.addPurchase(1234567, MemberBonusEndpoints.Purchase(
            ReceiptDto("r-2", LocalDateTime.of(2024, 5, 8, 10, 0), 80f, "Kvickly Aarhus"),
            BonusByType(BonusType.FIXED, Amount("DKK", 1f)), stamps = 6
        ))
        // Every campaign date is an offset from the current instant: collecting began 10 days ago
        // and ends in 20, and the campaign ends in 40, whatever day the test runs.
        val now = Instant.now()
        backend.stampsCampaign.activeCampaign = StampsCampaignInfo().apply {
            campaignName = "Sommerkampagne"
            description = "Gryder til halv pris"
            collectingStartDate = now.minus(10, ChronoUnit.DAYS)
            collectingEndDate = now.plus(20, ChronoUnit.DAYS)
            endDate = now.plus(40, ChronoUnit.DAYS)
        }
        backend.stampsCampaign.spendingStartDate = now.minus(10, ChronoUnit.DAYS)
    }

    @Test
    fun `ST-1 the stamp balance and the running campaign are shown`() {
        collectStamps()
        signIn()
        launch()
        openLink("coop://Stamps")

        waitUntil("13 stamps and the campaign") {
            texts().let { "13" in it && "Sommerkampagne" in it && "Gryder til halv pris" in it }
        }
    }

    @Test
    fun `ST-1 a campaign without a spending start is shown as no running campaign`() {
        collectStamps()
        // Only this field differs from what collectStamps sets, so the empty-state text can only
        // follow from the missing spending start.
        backend.stampsCampaign.spendingStartDate = null
        signIn()
        launch()
        openLink("coop://Stamps")

        waitForFragment<StampsOverviewFragment>()
        waitForText(string(R.string.stamps_empty))
    }

    @Test
    fun `ST-2 the stamp card opens the member's stamp transactions`() {
        collectStamps()
        signIn()
        launch()
        openLink("coop://Stamps")
        waitForText("Sommerkampagne")
        // Waiting for the campaign name first gives the overview its content; then the first
        // CardView among the fragment's views is clicked as the stamp card.
        click(views(waitForFragment<StampsOverviewFragment>().requireView()).first { it is androidx.cardview.widget.CardView })

        waitForFragment<StampsListFragment>()
        waitUntil("both stamp transactions") { texts().containsAll(listOf("+7", "+6")) }
    }
}
