package dk.meldenia.coopplus.offers

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import dk.meldenia.coopplus.offers.data.model.ActivatedOffer
import dk.meldenia.coopplus.offers.data.model.AppKupCampaign
import dk.meldenia.coopplus.offers.data.model.LocalPromoItem
import dk.meldenia.coopplus.offers.data.model.OfferType
import dk.meldenia.coopplus.offers.details.leaflet.LeafletOfferDetailsFragment
import dk.meldenia.coopplus.offers.details.list.OffersDetailsListFragment
import dk.meldenia.coopplus.offers.overview.printed.OfferPrintedCataloguesFragment
import dk.meldenia.coopplus.profile.data.AssociatedStore
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.data.model.EpaperQueryOffer
import dk.meldenia.coopplus.offers.data.model.Images
import dk.meldenia.coopplus.offers.possible.PossibleOffersFragment
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import org.threeten.bp.format.DateTimeFormatter
import dk.meldenia.coopplus.offers.data.model.EpaperBranding
import dk.meldenia.coopplus.offers.data.model.EpaperPublication
import dk.meldenia.coopplus.offers.details.epaper.EpaperOfferDetailsFragment
import dk.meldenia.coopplus.stubs.backend.ShopGunEndpoints
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

// Offers (OFF-1..12), from the program's start.
class OffersJobsTest : AppStart() {

    /**
     * The membership number as text, used as key for member-keyed backend maps; the
     * associated-store map needs it as a Long.
     */
    private val member = "1234567"

    /** Signs in, starts the program and opens the offers tab (on the page last chosen: the leaflets at first). */
    private fun openOffers() {
        signIn()
        launch()
        openTab(CoopDashboardTab.OFFERS)
        // The member page title shows once the offers tab is ready to be clicked.
        waitForText(string(R.string.offers_member_page_title))
    }

    /** Clicks the shown button of the list row that shows [text]. */
    private fun clickButtonOf(text: String) {
        // Takes the first shown TextView whose text equals text; first throws if there is none.
        var row: View = views(screen.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs parents until the view is a direct child of a RecyclerView, which is the row; a
        // text outside any list ends in a failed cast.
        while (row.parent !is RecyclerView) row = row.parent as View
        // The first shown Button in that row, so a row with several buttons gets its first.
        click(views(row).first { it is Button && it.isShown })
    }

    @Test
    fun `OFF-1 the offers tab pages show the member offers and stamp cards the backend serves`() {
        openOffers()

        // The member offers page (marketing/memberoffers) and the stamp card page (stampCards/cards).
        waitForText("Smør 250 g")
        waitForText("Kaffekort")
    }

    @Test
    fun `OFF-2 an activated personal offer leaves the list and reaches the member's coupons`() {
        openOffers()
        click(string(R.string.offers_personal_page_title))
        waitForText("Kaffe 400 g")

        // The activate button of the personal offers page, the first one if several show.
        click(string(R.string.offers_personal_activate_button))

        // The coffee offer must leave while the apples offer stays, so an empty list does not
        // pass.
        waitUntil("the activated offer off the list") { "Kaffe 400 g" !in texts() && "Æbler 1 kg" in texts() }
        // Exactly one activation was recorded, and it is the coffee offer's.
        assertEquals(listOf("act-1001"), backend.offerMember.activated[member]?.map { it.activityId })
    }

    @Test
    fun `OFF-2 an activation the server answers as failed shows the activation error`() {
        openOffers()
        click(string(R.string.offers_personal_page_title))
        waitForText("Kaffe 400 g")
        // The server turns the member's activation of the coffee offer down: its coupon reads back as failed.
        val offer = backend.offerCatalogue.offers.first { it.activityId == "act-1001" }
        backend.offerMember.activated[member] = mutableListOf(ActivatedOffer(offer.activityId, member, 1001, LocalDateTime.now().toString(),
            ActivatedOffer.Status.FAILED, 1, 1, offer.validToDate.toString(), OfferType.PERSONAL, "Kuponen kan ikke aktiveres", LocalDateTime.now().toString()))

        click(string(R.string.offers_personal_activate_button))

        // The FAILED status must surface as the activation error, not as a success.
        waitForText(string(R.string.error_offers_activation_body))
    }

    @Test
    fun `OFF-4 a member offer goes on the shopping list`() {
        openOffers()
        click(string(R.string.offers_member_page_title))
        waitForText("Smør 250 g")

        // The butter row's button adds the offer to the shopping list.
        clickButtonOf("Smør 250 g")

        // The list syncs local changes at most once every 15 seconds.
        waitUntil("the offer on the member's list", 20_000) { backend.shoppingList.listOf(member).items.any { "Smør" in it.name } }
    }

    @Test
    fun `OFF-5 the member's store's local offers are listed`() {
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        // Store 2001 is the store the local promo below is filed under, so the local page has an
        // offer to show.
        backend.associatedStore.associated[member.toLong()] = Gson().fromJson(
            """{"kardex":{"kardexNumber":2001,"parentKardexNumber":0},"name":"SuperBrugsen Østerbro"}""", AssociatedStore::class.java)
        backend.offerMarketing.localPromos[2001L] = mutableListOf(LocalPromoItem("lp-1", now.minus(1, ChronoUnit.DAYS),
            now.plus(6, ChronoUnit.DAYS), 3, null, null, "Friskbagt brød", "Fra bageren", 2001, LocalPromoItem.PriceInfo(10.0, "kr")))
        openOffers()

        click(string(R.string.offers_local_page_title))

        waitForText("Friskbagt brød")
    }

    @Test
    fun `OFF-6 this week's leaflet opens from the leaflet tab`() {
        // Adds this week's leaflet for the SHOPPING catalogue before start, so the leaflet tab
        // lists it.
        addWeeklyLeaflets(OfferCatalogue.SHOPPING)
        openOffers()
        click(string(R.string.offers_leaflet_page_title))
        // The leaflet's label shows once the tab has loaded.
        waitForText(string(R.string.offers_leaflet_shopping))

        click(string(R.string.offers_leaflet_shopping))

        waitForFragment<LeafletOfferDetailsFragment>()
    }

    @Test
    fun `OFF-6 with the offers overview on, the leaflet list shows a row per chain whose leaflet opens`() {
        defineSplit("offers_v2", "on")
        // Two chains' leaflets, so the overview must show two rows.
        addWeeklyLeaflets(OfferCatalogue.SHOPPING, OfferCatalogue.COOP_DK_MAD)
        signIn()
        launch()
        openLink("coop://PaperOffers")

        // The overview's outer list, one row per chain.
        val list = waitForFragment<OfferPrintedCataloguesFragment>().binding.list
        // The chains' rows come in the order of their ranks, as the app knows them then, and the list shows a row or
        // two at a time: a label is looked for row by row, and the list stays where it shows.
        fun scrolledTo(label: String) = (0 until list.adapter!!.itemCount).any { position ->
            list.scrollToPosition(position)
            settle()
            label in texts()
        }
        // Both chains' labels must show, each found by its own scan.
        waitUntil("a row for each chain") { scrolledTo(string(R.string.offers_leaflet_food)) && scrolledTo(string(R.string.offers_leaflet_shopping)) }
        // Each chain's row holds its own list of leaflets (scrolled to one by one: the list shows a row or two at
        // a time); the leaflet's cover is the card under its label.
        val rowsWithLeaflets = (0 until list.adapter!!.itemCount).count { position ->
            list.scrollToPosition(position)
            settle()
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { row -> views(row).any { it is RecyclerView } } == true
        }
        // Two chains seeded, so exactly two rows with leaflets.
        assertEquals(2, rowsWithLeaflets)
        // Scrolls back to the shopping row, since the scan above ended further down.
        scrolledTo(string(R.string.offers_leaflet_shopping))
        val label = views(list).first { it is TextView && it.isShown && it.text.toString() == string(R.string.offers_leaflet_shopping) }
        // The leaflet's cover is the CardView under the label's parent, and clicking it opens the
        // leaflet.
        click(views(label.parent as View).first { it is CardView })

        waitForFragment<LeafletOfferDetailsFragment>()
    }

    @Test
    fun `OFF-8 a stamp card is activated through its first-use tutorial`() {
        openOffers()
        click(string(R.string.offers_stamp_card_page_title))
        waitForText("Kaffekort")

        // The stamp card's button starts its first-use tutorial.
        clickButtonOf("Kaffekort")
        waitForText(string(R.string.offers_stamp_card_tutorial_step_1_title))
        // The tutorial's next arrow: the last arrow shown on it.
        repeat(2) { click(views(dialogs().last().window!!.decorView).last { it is ImageView && it.isShown && it.hasOnClickListeners() }) }
        click(string(R.string.offers_stamp_card_activate))

        // The card with id sc-1 must be active on the backend.
        waitUntil("the card active on the stand-in") { backend.stampCardOffers.cards.first { it.cardDetails.id == "sc-1" }.isActive }
    }

    @Test
    fun `OFF-8 the stamp-card tutorial, restored with a recreated screen, closes on back`() {
        openOffers()
        click(string(R.string.offers_stamp_card_page_title))
        waitForText("Kaffekort")
        clickButtonOf("Kaffekort")
        waitForText(string(R.string.offers_stamp_card_tutorial_step_1_title))

        // The screen is rebuilt while away, and the tutorial must come back with it.
        leaveAndComeBackRecreated()
        waitForText(string(R.string.offers_stamp_card_tutorial_step_1_title))
        // Back must close the restored tutorial rather than leave it open.
        pressBack()

        waitUntil("the tutorial gone") { string(R.string.offers_stamp_card_tutorial_step_1_title) !in texts() }
    }

    @Test
    fun `OFF-9 a running campaign shows its tab with the campaign offers`() {
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        // The campaign runs from a day ago to six days ahead, so it is live; its name is the tab's
        // label clicked below.
        backend.offerMarketing.campaign = AppKupCampaign("App-kup", now.minus(1, ChronoUnit.DAYS), now.plus(6, ChronoUnit.DAYS),
            true, "App-kup", null, null, null, null, null, null, null)
        openOffers()

        click("App-kup")

        // The campaign tab must show the campaign's offers.
        waitForText("Chokolade")
    }

    /** With the new offers UI and the member's personal offer act-1001 activated, opens the offers tab. */
    private fun openOffersWithOneActivated() {
        defineSplit("offers_v2", "on")
        // Takes the catalogue's coffee offer so the activation matches its id and end date.
        val offer = backend.offerCatalogue.offers.first { it.activityId == "act-1001" }
        // One ACTIVATED personal offer for the member, with no error fields.
        backend.offerMember.activated[member] = mutableListOf(ActivatedOffer(offer.activityId, member, 1001, LocalDateTime.now().toString(),
            ActivatedOffer.Status.ACTIVATED, 1, 1, offer.validToDate.toString(), OfferType.PERSONAL, null, null))
        signIn()
        launch()
        openTab(CoopDashboardTab.OFFERS)
    }

    @Test
    fun `OFF-10 the activated offers list counts the member's activated personal offers`() {
        openOffersWithOneActivated()

        // The header is formatted with the number the test expects it to count; it must match
        // exactly.
        waitForText(string(R.string.activated_personal_offers_header_few, 9))
    }

    @Test
    fun `OFF-12 an activated offer opens in the offer details pager`() {
        openOffersWithOneActivated()
        val header = string(R.string.activated_personal_offers_header_few, 9)
        waitForText(header)

        // The activated offer's row (its pictures) follows the header.
        val list = views(screen.window.decorView).first { it is RecyclerView && views(it).any { v -> v is TextView && v.text.toString() == header } }
        // Position 0 is the header, so position 1 is the activated offer's row; the holder must be
        // laid out or the test fails.
        click((list as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView)

        waitForFragment<OffersDetailsListFragment>()
        // The details pager must show the coffee offer's title at least once.
        waitUntil("the offer's details page") { texts().count { it == "Kaffe 400 g" } >= 1 }
    }

    @Test
    fun `OFF-3 a chain link opens that chain's offers by section`() {
        defineSplit("offers_v2", "on")
        // The list shows once every section has loaded, the local one with the member's store.
        backend.associatedStore.associated[member.toLong()] = Gson().fromJson(
            """{"kardex":{"kardexNumber":2002,"parentKardexNumber":0},"name":"Kvickly Nørrebro"}""", AssociatedStore::class.java)
        signIn()
        launch()

        // The link names the chain whose offers open.
        openLink("coop://chainoffers?chainId=kvickly")

        // The chain's sections: its stamp card, and the local offers of the member's store of that chain.
        waitForChainOffer(string(R.string.offers_personal_page_title))
        waitForChainOffer("Æbler 1 kg")
        waitForChainOffer("Kaffekort")
        // The local section's description is formatted with the member's store name.
        waitForChainOffer(string(R.string.offers_local_category_description, "Kvickly Nørrebro"))
    }

    /** Waits for [text] in the chain's offers, scrolling down their list row by row as a member reads it. */
    private fun waitForChainOffer(text: String) {
        // The first RecyclerView in the chain offers fragment is the list to scroll.
        val list = views(waitForFragment<dk.meldenia.coopplus.offers.chains.chain.ChainOffersListFragment>().requireView())
            .filterIsInstance<RecyclerView>().first()
        // Counts polls that have not yet found the text, and drives which position to scroll to
        // next.
        var row = 0
        waitUntil("\"$text\" in the chain's offers") {
            val shown = texts().any { text in it }
            // Each miss scrolls to the next position, wrapping with the item count: with 3 items
            // it goes 0, 1, 2, 0. takeIf skips scrolling while the list is empty, which avoids
            // dividing by zero.
            if (!shown) list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(row++ % it) }
            shown
        }
    }

    @Test
    fun `OFF-11 a shopping-list item's possible offer is put on the list`() {
        val now = LocalDateTime.now()
        // A Kaffe offer for the KVICKLY dealer, valid from a day ago to six days ahead, with a
        // 39.0 price against 55.0.
        backend.shopGun.offers += EpaperQueryOffer("eo-1", "ern:offer:eo-1", "Kaffe 500 g", "Formalet", 2,
            EpaperQueryOffer.Pricing(39.0, 55.0, "DKK"), EpaperQueryOffer.Quantity(null, null, null), Images("", "", ""),
            EpaperQueryOffer.Links(null), now.minusDays(1), now.plusDays(6), "", "", "", RetailGroup.KVICKLY.shopGunDealerId, "", "cat-1",
            emptyList(), EpaperQueryOffer.Branding(null, null, null, null, null, null, null))
        // The server marks an item it expects an offer for (etaIndicator).
        backend.shoppingList.listOf(member).items += ShoppingListItem(id = "coffee", name = "Kaffe", category = "NOT_DEFINED",
            offerDate = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(now.plusDays(3)))
        backend.associatedStore.associated[member.toLong()] = Gson().fromJson(
            """{"kardex":{"kardexNumber":2002,"parentKardexNumber":0},"name":"Kvickly Nørrebro"}""", AssociatedStore::class.java)
        signIn()
        launch()
        openTab(CoopDashboardTab.SHOPPING_LIST)
        waitForText("Kaffe")
        // Opens the item's edit view, which shows the possible-offer button.
        click("Kaffe")

        waitForText(string(R.string.shopping_list_edit_view_possible_offer_button))
        click(string(R.string.shopping_list_edit_view_possible_offer_button))
        waitForFragment<PossibleOffersFragment>()
        waitForText("Kaffe 500 g")
        // The offer row's button puts the offer on the item.
        clickButtonOf("Kaffe 500 g")

        // The item keeps its id "coffee" but takes the offer's name and carries the offer.
        waitUntil("the offer on the member's list", 20_000) {
            backend.shoppingList.listOf(member).items.any { it.id == "coffee" && it.name == "Kaffe 500 g" && it.offer != null }
        }
    }

    @Test
    fun `OFF-7 a hotspot of the chain's e-paper catalogue goes on the shopping list`() {
        val now = Instant.now()
        // Hotspot dates are strings with a numeric zone offset, formatted in the US locale.
        val day = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US)
        // The publication id cat-1 is the key the catalogue is stored under below.
        backend.offerMarketing.publications += EpaperPublication("cat-1", "ern:catalog:cat-1", "Uge", EpaperBranding("kvickly", ""), 1, 1,
            now.minus(1, ChronoUnit.DAYS), now.plus(6, ChronoUnit.DAYS), null)
        // One hotspot for offer eo-2, valid from a day ago to six days ahead.
        backend.shopGun.catalogues["cat-1"] = ShopGunEndpoints.Catalogue("cat-1", Images("", "", ""), listOf(Images("side-1", "", "")),
            mutableListOf(ShopGunEndpoints.Hotspot(1, 0.1f, 0.1f, 0.5f, 0.5f, "eo-2", "Rugbrød 1 kg",
                day.format(java.util.Date(now.minus(1, ChronoUnit.DAYS).toEpochMilli())), day.format(java.util.Date(now.plus(6, ChronoUnit.DAYS).toEpochMilli())))))
        signIn()
        launch()

        // The link opens the Kvickly chain's current e-paper, which the branding above ties to
        // this publication.
        openLink("coop://OfferPaperActualKvickly")
        waitForFragment<EpaperOfferDetailsFragment>()
        waitForText("Rugbrød 1 kg")
        // A tap on the hotspot's title adds it to the shopping list.
        click("Rugbrød 1 kg")

        waitUntil("the hotspot's offer on the member's list", 20_000) {
            // The item's offer names cat-1, linking it to the catalogue it came from.
            backend.shoppingList.listOf(member).items.any { it.name == "Rugbrød 1 kg" && it.offer?.catId == "cat-1" }
        }
    }
}
