/*
 * Runs the receipt screens end to end from the program's start. Each test first adds one purchase
 * for member 1234567 on the backend, then signs in, launches and opens the receipt overview by
 * deep link. It then waits on the UI: a row naming the store in the first test, and in the second
 * the URL that the details screen's web view loads after that row is tapped.
 */
package dk.meldenia.coopplus.receipts

import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.bonus.data.coop.BonusByType
import dk.meldenia.coopplus.bonus.data.coop.BonusType
import dk.meldenia.coopplus.core.model.money.Amount
import dk.meldenia.coopplus.receipts.data.coop.ReceiptDto
import dk.meldenia.coopplus.stubs.backend.MemberBonusEndpoints
import dk.meldenia.coopplus.receipts.detail.ReceiptDetailsFragment
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime

// Receipts (RC-1, RC-2), from the program's start.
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

        // This is a substring match, so the row passes whether the store name stands alone or sits
        // inside a longer text.
        waitUntil("the receipt of Kvickly Aarhus") { texts().any { "Kvickly Aarhus" in it } }
    }

    @Test
    fun `RC-2 tapping a receipt opens it`() {
        backend.memberBonus.addPurchase(1234567, MemberBonusEndpoints.Purchase(
            ReceiptDto("r-7", LocalDateTime.now().minusDays(2), 80f, "SuperBrugsen Viby"),
            BonusByType(BonusType.FIXED, Amount("DKK", 1f))
        ))
        signIn()
        launch()
        openLink("coop://ReceiptOverview")
        waitForText("SuperBrugsen Viby")
        // waitForText has already made sure such a text exists, so first finds it and the click
        // lands on that row.
        click(texts().first { "SuperBrugsen Viby" in it })

        val details = waitForFragment<ReceiptDetailsFragment>()
        val webView = views(details.requireView()).filterIsInstance<android.webkit.WebView>().first()
        // The details screen shows the receipt as a web page. The wait passes only once the web
        // view's last URL ends with the member id and the receipt id r-7 added above, so a
        // different member or receipt fails. lastLoadedUrl is null before any load, and the ==
        // true check counts that as not yet.
        waitUntil("the receipt's page") { shadowOf(webView).lastLoadedUrl?.endsWith("/1234567/receipts/r-7") == true }
    }
}
