package dk.meldenia.coopplus.faq

import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.faq.details.FaqDetailsFragment
import org.junit.Test

// Issue 18: FAQ (FQ-1, FQ-2, FQ-3), from the program's start.
class FaqJobsTest : AppStart() {

    @Test
    fun `FQ-1 the FAQ from the More menu lists its categories, FQ-2 a category its questions, FQ-3 a question opens its answer`() {
        signIn()
        launch()
        openFromMenu(R.string.menu_faq)

        waitUntil("the categories") { "Medlemskab" in texts() && "Betaling" in texts() }
        click("Medlemskab")
        waitUntil("the category's questions") { "Hvordan ændrer jeg mine oplysninger?" in texts() }
        click("Hvor finder jeg mit medlemskort?")
        waitForFragment<FaqDetailsFragment>()
    }
}
