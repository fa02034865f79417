/*
 * Runs the FAQ screens from the app's start through AppStart's helpers, against the FAQ content
 * its stubbed backend serves. Each step waits for the expected texts before tapping, so no tap
 * lands on a list that is not yet shown.
 */
package dk.meldenia.coopplus.faq

import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.faq.details.FaqDetailsFragment
import org.junit.Assert.assertFalse
import org.junit.Test

// FAQ (FQ-1, FQ-2, FQ-3), from the program's start.
class FaqJobsTest : AppStart() {

    @Test
    fun `FQ-1 the FAQ from the More menu lists its categories, FQ-2 a category its questions, FQ-3 a question opens its answer`() {
        signIn()
        launch()
        openFromMenu(R.string.menu_faq)

        waitUntil("the categories") { "Medlemskab" in texts() && "Betaling" in texts() }
        click("Medlemskab")
        // The wait proves the category's questions are listed; the click then opens a different
        // question from that list.
        waitUntil("the category's questions") { "Hvordan ændrer jeg mine oplysninger?" in texts() }
        click("Hvor finder jeg mit medlemskort?")
        waitForFragment<FaqDetailsFragment>()
    }

    @Test
    fun `FQ-1 of four frequent questions the overview shows three, and its see-more row the fourth`() {
        // Four question ids go into the frequent-questions category, lost-card added with its own
        // answer. The overview thus has one more question than the three it shows.
        backend.faq.categories["Ofte stillede spørgsmål"] = listOf("membership-card", "change-details", "pay-in-app", "lost-card")
        backend.faq.answers["lost-card"] = "Hvad gør jeg, hvis jeg mister mit kort?" to "Spær kortet under Mere."
        signIn()
        launch()
        openFromMenu(R.string.menu_faq)

        waitUntil("the first three questions") { "Hvordan betaler jeg i appen?" in texts() }
        assertFalse("Hvad gør jeg, hvis jeg mister mit kort?" in texts())
        click(string(R.string.faq_overview_seemore_open))
        waitForText("Hvad gør jeg, hvis jeg mister mit kort?")
    }
}
