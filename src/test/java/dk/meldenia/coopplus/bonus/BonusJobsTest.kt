package dk.meldenia.coopplus.bonus

import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.bonus.data.coop.BonusByType
import dk.meldenia.coopplus.bonus.data.coop.BonusType
import dk.meldenia.coopplus.core.model.money.Amount
import dk.meldenia.coopplus.receipts.data.coop.ReceiptDto
import dk.meldenia.coopplus.stubs.backend.MemberBonusEndpoints
import dk.meldenia.coopplus.bonus.help.BonusProgressInfoFragment
import dk.meldenia.coopplus.bonus.history.BonusDetailsFragment
import dk.meldenia.coopplus.bonus.history.account.AccountBonusHistoryFragment
import dk.meldenia.coopplus.bonus.history.partner.PartnerBonusHistoryFragment
import org.junit.Test
import org.threeten.bp.LocalDateTime

// Bonus (BON-1..4), from the program's start.
class BonusJobsTest : AppStart() {

    @Test
    fun `BON-1 the bonus overview counts the months the member earned bonus in`() {
        // Two purchases in different months, each with bonus, make the header count 2 months.
        backend.memberBonus.addPurchase(1234567, MemberBonusEndpoints.Purchase(
            ReceiptDto("r-1", LocalDateTime.of(2024, 4, 12, 10, 0), 300f, "Kvickly Aarhus"),
            BonusByType(BonusType.FIXED, Amount("DKK", 9f))
        ))
        backend.memberBonus.addPurchase(1234567, MemberBonusEndpoints.Purchase(
            ReceiptDto("r-2", LocalDateTime.of(2024, 5, 3, 17, 0), 120f, "SuperBrugsen Viby"),
            BonusByType(BonusType.FIXED, Amount("DKK", 3.5f))
        ))
        signIn()
        launch()
        openLink("coop://MemberAccount")

        // The expected header is the resource formatted with 2, compared as a whole text.
        val header = string(R.string.bonus_overview_statistics_period_header, 2)
        waitUntil("the bonus statistics of 2 months") { header in texts() }
    }

    @Test
    fun `BON-1 the bonus overview shows the statistics of a month without bonus`() {
        // A single purchase with 0 bonus still gives a month of statistics.
        backend.memberBonus.addPurchase(1234567, MemberBonusEndpoints.Purchase(
            ReceiptDto("r-1", LocalDateTime.of(2024, 4, 12, 10, 0), 300f, "Kvickly Aarhus"),
            BonusByType(BonusType.FIXED, Amount("DKK", 0f))
        ))
        signIn()
        launch()
        openLink("coop://MemberAccount")

        // The statistics by type too: the one category, with its 0 % share of no bonus.
        val header = string(R.string.bonus_overview_statistics_single_month_period_header)
        waitUntil("the bonus statistics of 1 month") { header in texts() && "0%" in texts() }
    }

    /**
     * Each receipt is dated daysAgo days before now at an amount of 200, for member 1234567.
     */
    private fun purchase(id: String, daysAgo: Long, store: String, type: BonusType, bonus: Float) =
        backend.memberBonus.addPurchase(1234567, MemberBonusEndpoints.Purchase(
            ReceiptDto(id, LocalDateTime.now().minusDays(daysAgo), 200f, store), BonusByType(type, Amount("DKK", bonus))
        ))

    @Test
    fun `BON-2 my bonus opens the history, a transaction its details`() {
        purchase("r-1", 3, "SuperBrugsen Viby", BonusType.FIXED, 3.5f)
        purchase("r-2", 9, "Kvickly Aarhus", BonusType.FIXED, 9f)
        signIn()
        launch()
        openLink("coop://MemberAccount")
        waitForText(string(R.string.bonus_overview_my_bonus))
        click(string(R.string.bonus_overview_my_bonus))

        // My bonus must open the account history, where the older purchase is listed too.
        waitForFragment<AccountBonusHistoryFragment>()
        waitForText("Kvickly Aarhus")
        // The first text containing the store name is clicked, which opens that transaction.
        click(texts().first { "Kvickly Aarhus" in it })
        waitForFragment<BonusDetailsFragment>()
        waitForText("Kvickly Aarhus")
    }

    @Test
    fun `BON-3 partner bonus opens the partner bonus history`() {
        purchase("r-1", 3, "SuperBrugsen Viby", BonusType.FIXED, 3.5f)
        // Only the PARTNER-type purchase is expected in the partner history.
        purchase("p-1", 5, "Partner Rejser", BonusType.PARTNER, 40f)
        signIn()
        launch()
        openLink("coop://MemberAccount")
        waitForText(string(R.string.bonus_account_partners))
        click(string(R.string.bonus_account_partners))

        waitForFragment<PartnerBonusHistoryFragment>()
        waitForText("Partner Rejser")
    }

    @Test
    fun `BON-4 the bonus progress opens how bonus works`() {
        purchase("r-1", 3, "SuperBrugsen Viby", BonusType.FIXED, 3.5f)
        signIn()
        launch()
        openLink("coop://MemberAccount")
        // The progress view is found by type among the overview fragment's views; first throws if
        // the overview has none.
        val progress = waitForFragment<dk.meldenia.coopplus.bonus.overview.BonusOverviewFragment>().requireView()
            .let { root -> views(root).first { it is dk.meldenia.coopplus.bonus.view.BonusProgress } }
        // Clicked only once shown, so the click lands on a visible view.
        waitUntil("the bonus progress") { progress.isShown }
        click(progress)

        waitForFragment<BonusProgressInfoFragment>()
    }
}
