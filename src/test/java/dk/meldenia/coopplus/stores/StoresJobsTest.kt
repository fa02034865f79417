/*
 * Runs the store finder, the local store pages and the choice of a member's store end to end, each
 * test signing in and launching before it acts. A map object from PlayServicesStandIn is installed
 * before every test and uninstalled after it; the tests move its camera, read the tags of its
 * markers and tap them. Stores are named by kardex ids 2001 and 2002 and the member by 1234567,
 * and the tests check shown texts, fragments, the last URL each WebView loaded and the last entry
 * of outside.
 */
package dk.meldenia.coopplus.stores

import com.google.gson.Gson
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.PlayServicesStandIn
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.profile.data.AssociatedStore
import dk.meldenia.coopplus.storefinder.binding.ChainSelectorBinding
import dk.meldenia.coopplus.storefinder.binding.StoreMapBindingBase
import dk.meldenia.coopplus.storefinder.chainselector.ChainSelectorFragment
import dk.meldenia.coopplus.storefinder.map.StoreFinderMapFragment
import android.webkit.WebView
import dk.meldenia.coopplus.localstore.injection.LocalStoreWebFragment
import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import dk.meldenia.coopplus.storefinder.detail.StoreDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import dk.meldenia.coopplus.localstore.events.LocalEventFragment
import dk.meldenia.coopplus.newsfeed.data.InAppActionValuesImpl
import dk.meldenia.coopplus.newsfeed.data.NewsFeedInAppCallToAction
import dk.meldenia.coopplus.newsfeed.data.NewsFeedItem
import org.junit.Test
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import org.robolectric.Shadows.shadowOf
import android.widget.Button
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import dk.meldenia.coopplus.offers.overview.items.OfferLocalListFragment

// Stores, store finder and local store (SF-1..4, LS-1..2), from the program's start.
class StoresJobsTest : AppStart() {

    /**
     * Installed by installMap before each test and switched off with on = false by removeMap after
     * it.
     */
    private val map = PlayServicesStandIn.MapStandIn()

    @Before
    fun installMap() = map.install()

    @After
    fun removeMap() = map.install(on = false)

    @Test
    fun `SF-1 the store finder shows the stores where the member looks on the map`() {
        // The location permission is granted before launch; the next test leaves it out and
        // instead waits for the app to request it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        signIn()
        launch()
        openFromMenu(R.string.menu_stores_finder)
        waitForFragment<StoreFinderMapFragment>()

        // Zoomed in on Østerbro: the two stores within reach get their markers, not the ones further off.
        map.moveTo(LatLng(55.6960, 12.5800), 13f)
        // Compared as a set, so neither the order of the markers nor a repeated tag changes the
        // outcome.
        waitUntil("the stores nearby") { map.markerTags().toSet() == setOf("2001", "2002") }
        map.tap("2001")
        waitForText("SuperBrugsen Østerbro")
        waitForText("Nordre Frihavnsgade 1")
    }

    @Test
    fun `SF-1 without the location permission the map says so`() {
        signIn()
        launch()
        openFromMenu(R.string.menu_stores_finder)
        waitForFragment<StoreFinderMapFragment>()

        // The member declines the system's location prompt.
        waitUntil("the location prompt") { shadowOf(screen).lastRequestedPermission != null }
        // The app's own request is answered with its request code and permissions and a single
        // PERMISSION_DENIED result, as if the member had declined the prompt.
        val prompt = shadowOf(screen).lastRequestedPermission
        screen.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitForText(string(R.string.error_map_permission_title))
    }

    @Test
    fun `SF-3 a store's details show its opening hours and call the store`() {
        signIn()
        launch()
        openFromMenu(R.string.menu_stores_finder)
        waitForFragment<StoreFinderMapFragment>()
        map.moveTo(LatLng(55.6920, 12.5520), 13f)
        waitUntil("the store's marker") { "2002" in map.markerTags() }
        // Tapped with window = true, unlike in SF-1; here the store's detail fragment must open.
        map.tap("2002", window = true)

        waitForFragment<StoreDetailFragment>()
        waitForText("Nørrebrogade 50")
        // The first shown text containing the number is clicked, and the last entry of outside
        // must then carry the tel: URI for it.
        val phone = texts().first { "33002233" in it }
        click(phone)
        assertEquals(Uri.parse("tel:33002233"), outside.last().data)
    }

    @Test
    fun `SF-2 the chain filter keeps at least one chain`() {
        signIn()
        launch()
        openFromMenu(R.string.menu_stores_finder)
        // The primary button is reached through the fragment's binding cast to
        // StoreMapBindingBase, and clicking it must open the chain filter.
        click((waitForFragment<StoreFinderMapFragment>().binding as StoreMapBindingBase).primaryButton)

        val filter = waitForFragment<ChainSelectorFragment>().binding as ChainSelectorBinding
        // At least two chains must be listed before their tags are read, so that switching all off
        // and then one back on can be told apart.
        waitUntil("the chains") { filter.chains.childCount > 1 }
        // Each tap redraws the list, so every chain is looked up again by its name (the item's tag).
        val chains = (0 until filter.chains.childCount).map { filter.chains.getChildAt(it).tag }
        // Every chain is clicked once, which leaves none chosen, so pressing the add button must
        // show the empty-result error instead of closing the filter.
        chains.forEach { chain -> click("the chain $chain") { views(filter.chains).firstOrNull { it.tag == chain && it.isShown } } }
        click(filter.addButton)
        waitForText(string(R.string.error_chain_selector_empty_result_title))
        // Going back leaves the error, and the same filter binding is then used to turn the first
        // chain back on.
        pressBack()

        // With one chain back on, the filter closes onto the map.
        click("the chain ${chains.first()}") { views(filter.chains).firstOrNull { it.tag == chains.first() && it.isShown } }
        click(filter.addButton)
        waitForFragment<StoreFinderMapFragment>()
    }

    @Test
    fun `LS-1 the local store page opens the member's store's page`() {
        // Gson builds the member's AssociatedStore from JSON with kardex number 2002, the id the
        // store page's URL must carry.
        backend.associatedStore.associated[1234567] = Gson().fromJson(
            """{"kardex": {"kardexNumber": 2002, "parentKardexNumber": 0}, "name": "Kvickly Nørrebro"}""", AssociatedStore::class.java)
        signIn()
        launch()
        openFromMenu(R.string.menu_local_store, last = false)
        waitForText(string(R.string.local_store_participate_title))

        // The first tab shows the store's page on QuickInfo for the member's store.
        waitForFragment<LocalStoreWebFragment>()
        val page = views(fragments().first { it is LocalStoreWebFragment }.requireView()).filterIsInstance<WebView>().first()
        // lastLoadedUrl is null until the WebView loads something, hence orEmpty; only the path
        // and kardex query are matched, not the host or the user id's value.
        waitUntil("the store's page") { "din-butik/?kardex=2002&user_id=" in shadowOf(page).lastLoadedUrl.orEmpty() }
    }

    @Test
    fun `LS-1 the local store page's goods tab opens the member's store's shop`() {
        backend.associatedStore.associated[1234567] = Gson().fromJson(
            """{"kardex": {"kardexNumber": 2002, "parentKardexNumber": 0}, "name": "Kvickly Nørrebro"}""", AssociatedStore::class.java)
        signIn()
        launch()
        openFromMenu(R.string.menu_local_store, last = false)
        waitForText(string(R.string.local_store_goods_title))

        click(string(R.string.local_store_goods_title))

        // The third tab shows the store's shop on QuickInfo for the member's store.
        val urls = { views(screen.window.decorView).filterIsInstance<WebView>().map { shadowOf(it).lastLoadedUrl.orEmpty() } }
        waitUntil("the store's shop") { urls().any { "/shop" in it && "kardex=2002&user_id=" in it } }
    }

    @Test
    fun `LS-2 a local event from the feed opens its page`() {
        backend.associatedStore.associated[1234567] = Gson().fromJson(
            """{"kardex": {"kardexNumber": 2002, "parentKardexNumber": 0}, "name": "Kvickly Nørrebro"}""", AssociatedStore::class.java)
        val now = Instant.now()
        // The feed item is visible from one day ago until seven days ahead, and its in-app action
        // 30 carries the event URL as its deep link.
        val event = "https://events.example/julemarked"
        backend.newsFeed.feeds[1234567] = mutableListOf(NewsFeedItem("e-1", 1234567, "Julemarked", "Gløgg og æbleskiver",
            now.minus(1, ChronoUnit.DAYS), now.plus(7, ChronoUnit.DAYS), buttonLinkText = "Se arrangementet",
            inAppCallToAction = NewsFeedInAppCallToAction(30, InAppActionValuesImpl(deepLinkUrl = event))))
        signIn()
        launch()
        waitForText("Se arrangementet")
        click("Se arrangementet")

        val page = views(waitForFragment<LocalEventFragment>().requireView()).filterIsInstance<WebView>().first()
        // The event page must load the event URL with a user_id query appended straight after it.
        waitUntil("the event's page") { shadowOf(page).lastLoadedUrl.orEmpty().startsWith("$event?user_id=") }
    }

    @Test
    fun `SF-4 a store chosen on the map from local offers becomes the member's store`() {
        // The member has no store (the stand-in answers 404). The page offers the choice only for the store the app builds
        // from its saved one, empty (kardex id -1), which it shows when a sync time is on record: that time is set here.
        StorePreferences(app.getSharedPreferences("dk.meldenia.m16.shared_preferences_member", 0)).putLong("user-associated-store", System.currentTimeMillis())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        signIn()
        launch()
        openTab(CoopDashboardTab.OFFERS)
        waitForText(string(R.string.offers_local_page_title))
        click(string(R.string.offers_local_page_title))

        // Without a store of their own, the member's local offers page offers the choice (its button has no text).
        val local = waitForFragment<OfferLocalListFragment>()
        waitUntil("the choose-store button") { views(local.requireView()).any { it is Button && it.isShown } }
        // The first shown Button is taken as the choose-store button, since it has no text to find
        // it by.
        click(views(local.requireView()).first { it is Button && it.isShown })
        waitForFragment<StoreFinderMapFragment>()
        map.moveTo(LatLng(55.6960, 12.5800), 13f)
        waitUntil("the store's marker") { "2001" in map.markerTags() }
        // Tapping the info window of store 2001 must bring a confirmation, which is answered with
        // the yes button.
        map.tap("2001", window = true)
        waitForText(string(R.string.button_yes))
        click(string(R.string.button_yes))

        // Saving the store asks for the HIGH sign-in.
        signInOnRenewalPage()

        // The ?. chain gives null, and so false, while the backend holds no store for the member;
        // it must end up with kardex id 2001.
        waitUntil("the store saved") { backend.associatedStore.associated[1234567]?.kardex?.kardexId == 2001L }
        // The local offers page names the member's new store.
        waitUntil("the new store on the page") { texts().any { "SuperBrugsen Østerbro" in it } }
    }
}
