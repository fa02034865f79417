/*
 * Runs the partner-benefit features end to end from the app's start on the AppStart harness. Each
 * test seeds the fake backend, signs in and launches, then opens a deep link or a More-menu entry.
 * It then waits on shown texts, fragments, web view loads or intents the app sends out.
 * travelPartner supplies one partner with a category, a tag and a discount link, which the list,
 * detail and freemium tests share.
 */
package dk.meldenia.coopplus.partners

import android.webkit.WebView
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.moremenu.partnerbenefits.PartnerBenefitsWebViewFragment
import dk.meldenia.coopplus.partners.data.Partner
import dk.meldenia.coopplus.partners.data.PartnerDiscount
import dk.meldenia.coopplus.partners.detail.PartnerDetailFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// Partner benefits (PA-1..3), from the program's start.
class PartnersJobsTest : AppStart() {

    /**
     * Adds a partner whose category and tag texts are what the list tests look for, and whose
     * discount carries the link and the button label the detail tests click.
     */
    private fun travelPartner() {
        backend.partners.partners += Partner(11, "Rejsebureauet", 1, "Rejs for mindre", "Gælder alle pakkerejser",
            "Rejser", "10% på pakkerejser", null, null, null,
            PartnerDiscount("10% rabat", "Brug koden ved bestilling", "https://partner.example/coop", "Gå til rejser"))
    }

    @Test
    fun `PA-1 the partner benefits are listed by category`() {
        travelPartner()
        signIn()
        launch()
        openLink("coop://PartnerList")

        waitUntil("the travel category and its partner") { texts().containsAll(listOf("Rejser", "10% på pakkerejser")) }
    }

    @Test
    fun `PA-1 a partner without a tag gets the load error instead of a crash`() {
        // Built with nulls in place of the travel partner's texts and discount. The list screen
        // must answer with the generic load error rather than crash.
        backend.partners.partners += Partner(12, "Bilpartneren", 1, null, null, null, "5% på service", null, null, null, null)
        signIn()
        launch()
        openLink("coop://PartnerList")

        waitForText(string(R.string.error_generic_data_load_title))
    }

    @Test
    fun `PA-2 a partner's offer opens the partner's page`() {
        travelPartner()
        signIn()
        installBrowser()
        launch()
        openLink("coop://PartnerList")
        waitForText("10% på pakkerejser")
        click(texts().first { it == "10% på pakkerejser" })
        waitForFragment<PartnerDetailFragment>()
        waitForText("Gå til rejser")
        click("Gå til rejser")

        // Waits for an intent in outside whose data is the discount's link, sent when the discount
        // button is clicked.
        waitUntil("the partner's page in the browser") { outside.any { it.data?.toString() == "https://partner.example/coop" } }
    }

    @Test
    fun `PA-2 for a freemium member Confirm on the upgrade dialog opens the freemium wizard in the partner screen's place`() {
        travelPartner()
        // The home page's location prompt, unanswered, would hold the upgrade dialog back.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // The FRE scheme signs in a freemium member, for whom the discount button brings the
        // upgrade dialog instead of the browser.
        signIn(scheme = "FRE")
        launch()
        openLink("coop://PartnerList")
        waitForText("10% på pakkerejser")
        click(texts().first { it == "10% på pakkerejser" })
        waitForFragment<PartnerDetailFragment>()
        click("Gå til rejser")
        click(string(R.string.freemium_cta_dialog_confirm))

        waitUntil("the wizard") { fragments().any { it.javaClass.simpleName == "FreemiumWizardFragment" && it.isResumed } }
        // A further second must still leave the wizard resumed and the detail fragment gone, so
        // the wizard replaced the partner screen rather than appearing over it briefly.
        settle(1000)
        assertTrue(fragments().any { it.javaClass.simpleName == "FreemiumWizardFragment" && it.isResumed })
        assertTrue(fragments().none { it is PartnerDetailFragment })
    }

    @Test
    fun `PA-3 Coop insurance in the More menu opens the partner's pages`() {
        signIn()
        launch()
        openFromMenu(R.string.menu_coop_insurance)

        val page = views(waitForFragment<PartnerBenefitsWebViewFragment>().requireView()).filterIsInstance<WebView>().first()
        waitUntil("the insurance pages") {
            // The insurance path is appended straight onto the fake backend's base URL, with the
            // webview content parameter.
            shadowOf(page).lastLoadedUrl == "${backend.baseUrl}partnerBenefits/webviews/forsikringer/?content=webview"
        }
    }
}
