package dk.meldenia.coopplus.moremenu

import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import org.junit.Assert.assertTrue
import org.junit.Test

// Issue 18: the More menu (MM-1) and what it opens.
class MoreMenuJobsTest : AppStart() {

    @Test
    fun `MM-1 the More menu lists the member's items and opens the one tapped`() {
        signIn()
        launch()
        openTab(CoopDashboardTab.MORE)

        waitUntil("the More menu") { string(R.string.menu_profile) in texts() }
        assertTrue(string(R.string.menu_receipts) in texts())
        click(string(R.string.menu_receipts))
        waitForFragment<dk.meldenia.coopplus.receipts.list.ReceiptListFragment>()
    }
}
