package dk.meldenia.coopplus.stores

import com.google.gson.Gson
import dk.meldenia.coopplus.AppStart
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzt
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.zzab
import com.google.android.gms.maps.internal.zzap
import com.google.android.gms.maps.internal.zze
import com.google.android.gms.maps.internal.zzh
import com.google.android.gms.maps.internal.zzn
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import dk.meldenia.coopplus.storefinder.detail.StoreDetailFragment
import java.lang.reflect.Proxy
import kotlin.math.pow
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

// Issue 17: stores, store finder and local store (SF-1..4, LS-1..2), from the program's start.
class StoresJobsTest : AppStart() {

    private val map = MapStandIn()

    @Before
    fun installMap() = map.install()

    @After
    fun removeMap() = map.install(on = false)

    @Test
    fun `SF-1 the store finder shows the stores where the member looks on the map`() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        signIn()
        launch()
        openFromMenu(R.string.menu_stores_finder)
        waitForFragment<StoreFinderMapFragment>()

        // Zoomed in on Østerbro: the two stores within reach get their markers, not the ones further off.
        map.moveTo(LatLng(55.6960, 12.5800), 13f)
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
        map.tap("2002", window = true)

        waitForFragment<StoreDetailFragment>()
        waitForText("Nørrebrogade 50")
        val phone = texts().first { "33002233" in it }
        click(phone)
        assertEquals(Uri.parse("tel:33002233"), outside.last().data)
    }

    @Test
    fun `SF-2 the chain filter keeps at least one chain`() {
        signIn()
        launch()
        openFromMenu(R.string.menu_stores_finder)
        click((waitForFragment<StoreFinderMapFragment>().binding as StoreMapBindingBase).primaryButton)

        val filter = waitForFragment<ChainSelectorFragment>().binding as ChainSelectorBinding
        waitUntil("the chains") { filter.chains.childCount > 1 }
        // Each tap redraws the list, so every chain is looked up again by its name (the item's tag).
        val chains = (0 until filter.chains.childCount).map { filter.chains.getChildAt(it).tag }
        chains.forEach { chain -> click(views(filter.chains).first { it.tag == chain && it.isShown }) }
        click(filter.addButton)
        waitForText(string(R.string.error_chain_selector_empty_result_title))
        pressBack()

        // With one chain back on, the filter closes onto the map.
        click(views(filter.chains).first { it.tag == chains.first() && it.isShown })
        click(filter.addButton)
        waitForFragment<StoreFinderMapFragment>()
    }

    @Test
    fun `LS-1 the local store page opens the member's store's page`() {
        backend.associatedStore.associated[1234567] = Gson().fromJson(
            """{"kardex": {"kardexNumber": 2002, "parentKardexNumber": 0}, "name": "Kvickly Nørrebro"}""", AssociatedStore::class.java)
        signIn()
        launch()
        openFromMenu(R.string.menu_local_store, last = false)
        waitForText(string(R.string.local_store_participate_title))

        // The first tab shows the store's page on QuickInfo for the member's store.
        waitForFragment<LocalStoreWebFragment>()
        val page = views(fragments().first { it is LocalStoreWebFragment }.requireView()).filterIsInstance<WebView>().first()
        waitUntil("the store's page") { "din-butik/?kardex=2002&user_id=" in shadowOf(page).lastLoadedUrl.orEmpty() }
    }

    @Test
    fun `LS-2 a local event from the feed opens its page`() {
        backend.associatedStore.associated[1234567] = Gson().fromJson(
            """{"kardex": {"kardexNumber": 2002, "parentKardexNumber": 0}, "name": "Kvickly Nørrebro"}""", AssociatedStore::class.java)
        val now = Instant.now()
        val event = "https://events.example/julemarked"
        backend.newsFeed.feeds[1234567] = mutableListOf(NewsFeedItem("e-1", 1234567, "Julemarked", "Gløgg og æbleskiver",
            now.minus(1, ChronoUnit.DAYS), now.plus(7, ChronoUnit.DAYS), buttonLinkText = "Se arrangementet",
            inAppCallToAction = NewsFeedInAppCallToAction(30, InAppActionValuesImpl(deepLinkUrl = event))))
        signIn()
        launch()
        waitForText("Se arrangementet")
        click("Se arrangementet")

        val page = views(waitForFragment<LocalEventFragment>().requireView()).filterIsInstance<WebView>().first()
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
        click(views(local.requireView()).first { it is Button && it.isShown })
        waitForFragment<StoreFinderMapFragment>()
        map.moveTo(LatLng(55.6960, 12.5800), 13f)
        waitUntil("the store's marker") { "2001" in map.markerTags() }
        map.tap("2001", window = true)
        waitForText(string(R.string.button_yes))
        click(string(R.string.button_yes))

        // Saving the store asks for the HIGH sign-in.
        signInOnRenewalPage()

        waitUntil("the store saved") { backend.associatedStore.associated[1234567]?.kardex?.kardexId == 2001L }
        // The local offers page names the member's new store.
        waitUntil("the new store on the page") { texts().any { "SuperBrugsen Østerbro" in it } }
    }

    /**
     * Stand-in for Google Play services' map renderer, which the host lacks: the Maps SDK's remote creator
     * (what Play services hands the SDK) answers with a map that keeps its camera, markers and listeners,
     * so the SDK's own GoogleMap and SupportMapFragment run over it. The user's gestures are [moveTo] and [tap].
     */
    private class MapStandIn {
        private var target = LatLng(0.0, 0.0)
        private var zoom = 0f
        private var myLocation = false
        private var idle: zzn? = null
        private var infoClick: zzab? = null
        private var infoAdapter: zzh? = null
        private var view: FrameLayout? = null
        private val markers = mutableMapOf<zzt, Any?>()

        private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
                val a = args ?: emptyArray()
                when (method.name) {
                    "equals" -> proxy === a[0]
                    "hashCode" -> System.identityHashCode(proxy)
                    "toString" -> type.simpleName
                    else -> answer(method.name, a) ?: when (method.returnType) {
                        java.lang.Boolean.TYPE -> false
                        Integer.TYPE -> 0
                        java.lang.Float.TYPE -> 0f
                        else -> method.returnType.takeIf { it.isInterface && it.name.startsWith("com.google.android.gms.maps.internal") }?.let { fake(it) }
                    }
                }
            })

        private val map: IGoogleMapDelegate = fake(IGoogleMapDelegate::class.java) { name, a ->
            when (name) {
                "getCameraPosition" -> CameraPosition(target, zoom, 0f, 0f)
                "moveCamera", "animateCamera" -> @Suppress("UNCHECKED_CAST") (ObjectWrapper.unwrap(a[0] as IObjectWrapper) as Pair<LatLng, Float>).let { moveTo(it.first, it.second) }
                "addMarker" -> marker(a[0] as MarkerOptions)
                "clear" -> markers.clear()
                "isMyLocationEnabled" -> myLocation
                "setMyLocationEnabled" -> { myLocation = a[0] as Boolean; null }
                "getProjection" -> fake(IProjectionDelegate::class.java) { n, _ -> if (n == "getVisibleRegion") visibleRegion() else null }
                "setOnCameraIdleListener" -> { idle = a[0] as zzn?; null }
                "setOnInfoWindowClickListener" -> { infoClick = a[0] as zzab?; null }
                "setInfoWindowAdapter" -> { infoAdapter = a[0] as zzh?; null }
                else -> null
            }
        }

        private fun marker(options: MarkerOptions): zzt {
            var visible = options.isVisible
            lateinit var marker: zzt
            marker = fake(zzt::class.java) { name, a ->
                when (name) {
                    "zze" -> { markers[marker] = ObjectWrapper.unwrap(a[0] as IObjectWrapper); null }
                    "zzk" -> ObjectWrapper.wrap(markers[marker])
                    "setVisible" -> { visible = a[0] as Boolean; null }
                    "isVisible" -> visible
                    "getPosition" -> options.position
                    else -> null
                }
            }
            markers[marker] = null
            return marker
        }

        /** The visible area: half its height is 90° / 2^zoom of latitude. */
        private fun visibleRegion(): VisibleRegion {
            val half = 90.0 / 2.0.pow(zoom.toDouble())
            val sw = LatLng(target.latitude - half, target.longitude - half)
            val ne = LatLng(target.latitude + half, target.longitude + half)
            return VisibleRegion(sw, LatLng(sw.latitude, ne.longitude), LatLng(ne.latitude, sw.longitude), ne, LatLngBounds(sw, ne))
        }

        /** The camera moves (the app or the user's pan and zoom) and comes to rest. */
        fun moveTo(position: LatLng, zoomLevel: Float) {
            target = position
            zoom = zoomLevel
            idle?.onCameraIdle()
        }

        /** The visible markers' tags (the store ids). */
        fun markerTags(): List<Any?> = markers.filterKeys { it.isVisible }.values.toList()

        /** Taps the marker tagged [tag]: its info window shows over the map, or is tapped when [window]. */
        fun tap(tag: Any, window: Boolean = false) {
            val marker = markers.entries.first { it.value == tag }.key
            if (window) return infoClick!!.zze(marker)
            // The adapter's own window, else its contents in the default window.
            val info = infoAdapter?.run { ObjectWrapper.unwrap<View?>(zzh(marker)) ?: ObjectWrapper.unwrap<View?>(zzi(marker)) }
            view!!.removeAllViews()
            (info?.parent as? ViewGroup)?.removeView(info)
            info?.let { view!!.addView(it) }
        }

        private val fragment: IMapFragmentDelegate = fake(IMapFragmentDelegate::class.java) { name, a ->
            when (name) {
                "onCreateView" -> ObjectWrapper.wrap(FrameLayout((ObjectWrapper.unwrap(a[0] as IObjectWrapper) as LayoutInflater).context).also { view = it })
                "getMapAsync" -> (a[0] as zzap).zza(map)
                "isReady" -> true
                else -> null
            }
        }

        private val creator: zze = fake(zze::class.java) { name, _ ->
            when (name) {
                "zzc" -> fragment
                "zze" -> fake(ICameraUpdateFactoryDelegate::class.java) { n, a ->
                    when (n) {
                        "newLatLngZoom" -> ObjectWrapper.wrap(Pair(a[0] as LatLng, a[1] as Float))
                        "newLatLng" -> ObjectWrapper.wrap(Pair(a[0] as LatLng, zoom))
                        else -> null
                    }
                }
                "zzf" -> fake(com.google.android.gms.internal.maps.zze::class.java) { _, _ -> ObjectWrapper.wrap(Unit) }
                else -> null
            }
        }

        /** Hands the creator to the Maps SDK, as Play services' module would; null takes it away again. */
        fun install(on: Boolean = true) {
            Class.forName("com.google.android.gms.maps.internal.zzbz").getDeclaredField("zzcl").apply { isAccessible = true }.set(null, if (on) creator else null)
            MapsInitializer::class.java.getDeclaredField("zzbm").apply { isAccessible = true }.set(null, false)
        }
    }
}
