package dk.meldenia.coopplus.moremenu

import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import dk.meldenia.coopplus.moremenu.overview.MoreMenuFragment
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

    @Test
    fun `MM-2 Coop Bank from the More menu shows the bank's services`() {
        signIn()
        launch()
        openTab(CoopDashboardTab.MORE)
        val menu = views(waitForFragment<MoreMenuFragment>().requireView()).filterIsInstance<RecyclerView>().first()
        menu.scrollToPosition(menu.adapter!!.itemCount - 1)
        waitUntil("the Coop Bank item") { string(R.string.menu_coop_bank) in texts() }
        click(string(R.string.menu_coop_bank))

        waitUntil("the bank's services") { string(R.string.bank_feature_section1_header) in texts() }
    }
}
