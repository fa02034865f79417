/*
 * Runs the More menu from the app's start: each test signs in, launches and opens the More tab or
 * a menu item, then waits for the screen or fragment it leads to. Where an item leaves the app,
 * installBrowser is called before launch so the outgoing intent resolves, and outside records the
 * intents sent, the last one being checked. Splits and backend data (stores, new local offers,
 * e-paper publications and their catalogues) are seeded before sign-in so the first load sees
 * them.
 */
package dk.meldenia.coopplus.moremenu

import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import android.net.Uri
import android.view.View
import android.webkit.WebView
import dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineFragment
import dk.meldenia.coopplus.moremenu.mobile.MobileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationFragment
import dk.meldenia.coopplus.offers.data.model.EpaperBranding
import dk.meldenia.coopplus.offers.data.model.EpaperPublication
import dk.meldenia.coopplus.offers.data.model.Images
import dk.meldenia.coopplus.stubs.backend.ShopGunEndpoints
import org.junit.Test
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import org.robolectric.Shadows.shadowOf

// The More menu (MM-1) and what it opens (MM-2..6).
class MoreMenuJobsTest : AppStart() {

    @Test
    fun `MM-1 the More menu lists the member's items and opens the one tapped`() {
        signIn()
        launch()
        openTab(CoopDashboardTab.MORE)

        // The profile label marks that the menu has been built; the receipts item must be in the
        // same list.
        waitUntil("the More menu") { string(R.string.menu_profile) in texts() }
        assertTrue(string(R.string.menu_receipts) in texts())
        click(string(R.string.menu_receipts))
        // Clicking receipts must open the receipt list fragment.
        waitForFragment<dk.meldenia.coopplus.receipts.list.ReceiptListFragment>()
    }

    @Test
    fun `MM-1 the local store item shows its badge when the store has new offers`() {
        // The member's store is 2002, the same number marked below as having new local offers.
        backend.associatedStore.associated[1234567] = com.google.gson.Gson().fromJson(
            """{"kardex": {"kardexNumber": 2002, "parentKardexNumber": 0}, "name": "Kvickly Nørrebro"}""", dk.meldenia.coopplus.profile.data.AssociatedStore::class.java)
        backend.offerMarketing.storesWithNewLocalOffers += 2002L
        signIn()
        launch()
        openTab(CoopDashboardTab.MORE)

        // The badge is found in the row of the local store label: the label's parent view, where
        // the badge id must be shown.
        waitUntil("the local store item with its badge") {
            val row = views(waitForFragment<dk.meldenia.coopplus.moremenu.overview.MoreMenuFragment>().requireView())
                .firstOrNull { it is android.widget.TextView && it.isShown && it.text == string(R.string.menu_local_store) }?.parent as View?
            row?.findViewById<View>(R.id.more_menu_item_badge)?.isShown == true
        }
    }

    @Test
    fun `MM-2 Coop Bank from the More menu shows the bank's services`() {
        signIn()
        launch()
        // openFromMenu opens the More tab and clicks the item with the given string.
        openFromMenu(R.string.menu_coop_bank)

        waitUntil("the bank's services") { string(R.string.bank_feature_section1_header) in texts() }
    }

    /**
     * Returns the first WebView in the fragment's view tree; it throws if there is none.
     */
    private fun webView(fragment: androidx.fragment.app.Fragment) =
        views(fragment.requireView()).filterIsInstance<WebView>().first()

    @Test
    fun `MM-3 Coop Mobile shows the subscription page from its feature and opens its links outside`() {
        val page = "https://mobile.example/abonnement"
        // The split's config URL is the page the mobile fragment must load.
        defineSplit("mobile_offers", "on", """{"url": "$page"}""")
        // Gives the outgoing link an app to resolve to, so it is recorded in outside.
        installBrowser()
        signIn()
        launch()
        openFromMenu(R.string.menu_coop_mobile)

        val web = webView(waitForFragment<MobileFragment>())
        waitUntil("the subscription page") { shadowOf(web).lastLoadedUrl == page }
        // A link tapped on the page.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://mobile.example/bestil")
        settle()
        // A tapped link on the page is handed outside the app, so the last outgoing intent carries
        // its address.
        assertEquals(Uri.parse("https://mobile.example/bestil"), outside.last().data)
    }

    @Test
    fun `MM-5 the member magazine opens the Samvirke e-paper`() {
        val now = Instant.now()
        // One image set serves as both the publication's cover and the catalogue's only page.
        val page = Images("https://epaper.example/p1.jpg", "https://epaper.example/p1z.jpg", "https://epaper.example/p1t.jpg")
        backend.offerMarketing.publications += EpaperPublication("samvirke-12", "ern:catalog:samvirke-12", "Samvirke december",
            EpaperBranding("samvirke", "https://samvirke.example"), 1, 1, now.minus(1, ChronoUnit.DAYS), now.plus(20, ChronoUnit.DAYS), page)
        // The catalogue key matches the publication id, and its one hotspot carries the title the
        // reader must show.
        backend.shopGun.catalogues["samvirke-12"] = ShopGunEndpoints.Catalogue("samvirke-12", page, listOf(page),
            mutableListOf(ShopGunEndpoints.Hotspot(1, 0.1f, 0.1f, 0.9f, 0.5f, "o-1", "Julens opskrifter", null, null)))
        signIn()
        launch()
        openFromMenu(R.string.menu_magazine)

        waitForFragment<PagedPublicationFragment>()
        // The hotspot's title shows once the catalogue's page is laid out.
        waitForText("Julens opskrifter")
    }

    @Test
    fun `MM-6 Buy online opens the web shop of the card tapped`() {
        installBrowser()
        signIn()
        launch()
        openFromMenu(R.string.menu_buy_online)

        // Each card opens its own shop; this one must send the shopping address outside.
        click(waitForFragment<BuyOnlineFragment>().requireView().findViewById<View>(R.id.card_coop_shopping))
        assertEquals(Uri.parse("https://shopping.example/"), outside.last().data)
    }
}
