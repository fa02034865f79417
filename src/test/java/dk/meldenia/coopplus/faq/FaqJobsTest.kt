package dk.meldenia.coopplus.faq

import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import dk.meldenia.coopplus.faq.details.FaqDetailsFragment
import dk.meldenia.coopplus.moremenu.overview.MoreMenuFragment
import org.junit.Test

// Issue 18: FAQ (FQ-1, FQ-2, FQ-3), from the program's start.
class FaqJobsTest : AppStart() {

    @Test
    fun `FQ-1 the FAQ from the More menu lists its categories, FQ-2 a category its questions, FQ-3 a question opens its answer`() {
        signIn()
        launch()
        openTab(CoopDashboardTab.MORE)
        val menu = views(waitForFragment<MoreMenuFragment>().requireView()).filterIsInstance<RecyclerView>().first()
        menu.scrollToPosition(menu.adapter!!.itemCount - 1)
        waitUntil("the FAQ item") { string(R.string.menu_faq) in texts() }
        click(string(R.string.menu_faq))

        waitUntil("the categories") { "Medlemskab" in texts() && "Betaling" in texts() }
        click("Medlemskab")
        waitUntil("the category's questions") { "Hvordan ændrer jeg mine oplysninger?" in texts() }
        click("Hvor finder jeg mit medlemskort?")
        waitForFragment<FaqDetailsFragment>()
    }
}
