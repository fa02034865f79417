package dk.meldenia.coopplus.receipts

import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.bonus.data.coop.BonusByType
import dk.meldenia.coopplus.bonus.data.coop.BonusType
import dk.meldenia.coopplus.core.model.money.Amount
import dk.meldenia.coopplus.receipts.data.coop.ReceiptDto
import dk.meldenia.coopplus.stubs.backend.MemberBonusEndpoints
import org.junit.Test
import org.threeten.bp.LocalDateTime

// Issue 14: receipts (RC-1), from the program's start.
class ReceiptJobsTest : AppStart() {

    @Test
    fun `RC-1 the member's receipts are listed by store`() {
        backend.memberBonus.addPurchase(1234567, MemberBonusEndpoints.Purchase(
            ReceiptDto("r-1", LocalDateTime.now().minusDays(1), 249.5f, "Kvickly Aarhus"),
            BonusByType(BonusType.FIXED, Amount("DKK", 5f))
        ))
        signIn()
        launch()
        openLink("coop://ReceiptOverview")

        waitUntil("the receipt of Kvickly Aarhus") { texts().any { "Kvickly Aarhus" in it } }
    }
}
