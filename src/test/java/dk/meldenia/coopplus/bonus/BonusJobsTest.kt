package dk.meldenia.coopplus.bonus

import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.bonus.data.coop.BonusByType
import dk.meldenia.coopplus.bonus.data.coop.BonusType
import dk.meldenia.coopplus.core.model.money.Amount
import dk.meldenia.coopplus.receipts.data.coop.ReceiptDto
import dk.meldenia.coopplus.stubs.backend.MemberBonusEndpoints
import org.junit.Test
import org.threeten.bp.LocalDateTime

// Issue 14: bonus (BON-1), from the program's start.
class BonusJobsTest : AppStart() {

    @Test
    fun `BON-1 the bonus overview counts the months the member earned bonus in`() {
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

        val header = string(R.string.bonus_overview_statistics_period_header, 2)
        waitUntil("the bonus statistics of 2 months") { header in texts() }
    }
}
