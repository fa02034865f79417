/*
 * Runs the whole app from AppStart in end-to-end scenarios for member 1234567. Each test seeds the
 * backend's maps and any feature splits, then calls signIn and launch, and polls with waitUntil,
 * waitForText or waitForFragment until the expected text, fragment, activity or backend record
 * appears. Backend data, splits, granted permissions and PlayServicesStandIn are all set before
 * launch, so the app sees them from its first read. Input goes through real view dispatch (clicks,
 * touch events, link intents), while web pages, notifications and push go through Robolectric
 * shadows of the platform classes.
 */
package dk.meldenia.coopplus.home

import android.app.NotificationManager
import android.content.pm.PackageManager
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.gson.Gson
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.PlayServicesStandIn
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.blobs.BlobView
import dk.meldenia.coopplus.auth.loginoverview.LoginOverviewActivity
import dk.meldenia.coopplus.bonus.data.coop.BonusByType
import dk.meldenia.coopplus.bonus.data.coop.BonusType
import dk.meldenia.coopplus.co2.data.Co2Trend
import dk.meldenia.coopplus.co2.data.Direction
import dk.meldenia.coopplus.co2.data.Status
import dk.meldenia.coopplus.co2.web.CO2WebFragment
import dk.meldenia.coopplus.co2.web.Co2WebViewModel
import dk.meldenia.coopplus.core.auth.PkceGenerator
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.model.money.Amount
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import dk.meldenia.coopplus.dashboard.DashboardActivity
import dk.meldenia.coopplus.faq.overview.FaqOverviewFragment
import dk.meldenia.coopplus.home.web.NorthWebActivity
import dk.meldenia.coopplus.moremenu.overview.MoreMenuFragment
import dk.meldenia.coopplus.newsfeed.data.FeedType
import dk.meldenia.coopplus.newsfeed.data.InAppActionValuesImpl
import dk.meldenia.coopplus.newsfeed.data.NewsFeedInAppCallToAction
import dk.meldenia.coopplus.newsfeed.data.NewsFeedItem
import dk.meldenia.coopplus.offers.data.model.LocalPromoItem
import dk.meldenia.coopplus.offers.details.geo.GeoOfferDetailsFragment
import dk.meldenia.coopplus.profile.data.AssociatedStore
import dk.meldenia.coopplus.receipts.data.coop.ReceiptDto
import dk.meldenia.coopplus.stubs.backend.MemberBonusEndpoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

// The dashboard, its home feed, CO2, push and the links into the app (HOME-1, HOME-2 with WW-1, HOME-3, HOME-5, HOME-6, CO-1, CO-2, CORE-2, CORE-5 (logout), CORE-6, CORE-8, the More tab), from the program's start;
// HOME-4 and CORE-5's registration with Play services on the phone (PlayServicesStandIn).
class HomeJobsTest : AppStart() {

    @Test
    fun `HOME-1 the bonus blob shows the member's bonus balance`() {
        // One purchase with a fixed bonus of DKK 12.5 is the member's only bonus, so the balance
        // shown is that amount.
        backend.memberBonus.addPurchase(1234567, MemberBonusEndpoints.Purchase(
            ReceiptDto("r-1", LocalDateTime.of(2024, 5, 1, 10, 0), 249.5f, "Kvickly Aarhus"),
            BonusByType(BonusType.FIXED, Amount("DKK", 12.5f))
        ))
        signIn()
        // launch returns the first activity, which for a signed-in member must be the dashboard.
        assertTrue(launch() is DashboardActivity)

        // The balance is formatted with a decimal comma, so 12.5 shows as a text starting "12,50".
        waitUntil("the bonus balance on the home page") { texts().any { it.startsWith("12,50") } }
    }

    @Test
    fun `HOME-3 the news feed shows the member's feed items`() {
        val now = Instant.now()
        // The item's window runs from a day ago to a week ahead, so it is current when the feed
        // loads.
        backend.newsFeed.feeds[1234567] = mutableListOf(NewsFeedItem("f-1", 1234567, "Weekend at the harbour",
            "Music and food on Saturday", now.minus(1, ChronoUnit.DAYS), now.plus(7, ChronoUnit.DAYS)))
        // The feed is shown with the member's store (ProfileRepository.associatedStoreStream).
        backend.associatedStore.associated[1234567] = Gson().fromJson(
            """{"kardex": {"kardexNumber": 2002, "parentKardexNumber": 0}, "name": "Kvickly Nørrebro"}""", AssociatedStore::class.java)
        signIn()
        launch()

        waitUntil("the feed item") { "Weekend at the harbour" in texts() }
    }

    @Test
    fun `dashboard the More tab opens the member's menu`() {
        signIn()
        launch()
        openTab(CoopDashboardTab.MORE)

        // Both must hold at once: the More menu fragment is attached and the membership number is
        // on screen.
        waitUntil("the More menu with the membership number") { fragments().any { it is MoreMenuFragment } && "1234567" in texts() }
    }

    @Test
    fun `CORE-2 a link opens its screen in the dashboard`() {
        signIn()
        launch()
        openLink("coop://FAQ")

        waitUntil("the FAQ screen") { fragments().any { it is FaqOverviewFragment && it.isResumed } }
        // The link is handled inside the dashboard rather than in a new activity.
        assertTrue(screen is DashboardActivity)
    }

    @Test
    fun `CO-2 the CO2 blob shows the member's trend`() {
        // A trend of 12.7 in the NEGATIVE direction is expected to read as 12 % below average, so
        // the shown percentage drops the fraction.
        backend.co2.trend = Co2Trend(Status.ACTIVE, 12.7f, Direction.NEGATIVE)
        signIn()
        // The CO2 blob only appears with this split on; it is defined after sign-in but before
        // launch so the first load sees it.
        defineSplit("co2_fallback", "on")
        launch()

        waitForText("12 % below average")
    }

    @Test
    fun `CO-1 the CO2 page gets the member's token and the CO2 subscription key`() {
        signIn()
        val page = backend.baseUrl + "co2/web"
        // The split's config gives the URL the CO2 page loads; it points at the backend so the
        // loaded URL can be compared exactly.
        defineSplit("co2_fallback", "on", """{"url": "$page"}""")
        launch()
        openLink("coop://co2footprint")

        // Takes the first WebView inside the CO2 fragment's view tree and wraps it in its shadow,
        // which records loads and evaluated scripts.
        val webView = shadowOf(views(waitForFragment<CO2WebFragment>().requireView()).first { it is android.webkit.WebView } as android.webkit.WebView)
        // The page must have loaded before its JavaScript bridge is called, or the answer would
        // have no page to go to.
        waitUntil("the CO2 page loading") { webView.lastLoadedUrl == page }
        // What the page's script does on load.
        (webView.getJavascriptInterface("co2WebApp") as Co2WebViewModel.JsBridge).requestTokenAndSubscriptionKey()
        // The expected token is the current LOW security session's access token; the assertion
        // fails outright if there is no session.
        val token = app.authenticationManager.getSession(SecurityLevel.LOW)!!.accessToken
        // The answer is evaluated asynchronously, so the test waits for any evaluated script
        // before comparing it.
        waitUntil("the token handed to the page") { webView.lastEvaluatedJavascript != null }
        // The app answers by calling the page's window.receiveTokenAndSubscriptionKey with the
        // token and subscription key embedded as string literals.
        assertEquals("window.receiveTokenAndSubscriptionKey({ token: \"$token\", subKey: \"YOUR_SUBSCRIPTION_KEY\" });", webView.lastEvaluatedJavascript)
    }

    @Test
    fun `CORE-6 a push while the app is away shows its notification and a tap opens its link`() {
        signIn()
        // Firebase Cloud Messaging hands a data message to the service the app registers for its events.
        val registered = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        // Class.forName yields an untyped class, cast here to the messaging service type; single()
        // fails unless exactly one service is registered for the messaging action.
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(registered.single().serviceInfo.name) as Class<FirebaseMessagingService>).create().get()
        // The key the app looks for is written as "" in its code.
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtras(bundleOf("" to "1", "title" to "Coffee week", "body" to "Half price on all coffee", "uri" to "coop://FAQ")))

        // Exactly one notification must have been posted; single() fails on none or several.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Coffee week", shadowOf(notification).contentTitle)
        assertEquals("Half price on all coffee", shadowOf(notification).contentText)
        // Sending the content intent is what a tap on the notification does, and it must route the
        // push's uri to the FAQ screen.
        notification.contentIntent.send()
        waitUntil("the FAQ screen") { fragments().any { it is FaqOverviewFragment && it.isResumed } }
    }

    @Test
    fun `HOME-5 the member rates a purchase on its survey card and sends feedback`() {
        val now = Instant.now()
        // The item carries an in-app call to action with the receipt id and shop name that the
        // survey card reports back.
        backend.newsFeed.feeds[1234567] = mutableListOf(NewsFeedItem("f-2", 1234567, "Thank you for shopping", "You earned bonus",
            now.minus(1, ChronoUnit.HOURS), now.plus(7, ChronoUnit.DAYS), FeedType.BONUS,
            inAppCallToAction = NewsFeedInAppCallToAction(0, InAppActionValuesImpl(receiptId = "r-7", shopName = "Kvickly Nørrebro"))))
        backend.associatedStore.associated[1234567] = Gson().fromJson(
            """{"kardex": {"kardexNumber": 2002, "parentKardexNumber": 0}, "name": "Kvickly Nørrebro"}""", AssociatedStore::class.java)
        signIn()
        // The survey card appears only with this split on.
        defineSplit("survey_in_app", "on")
        launch()

        waitForText("Rate shopping experience")
        // Taps the fourth of the five stars.
        val stars = views(screen.window.decorView).first { it is RatingBar && it.isShown }
        // A DOWN followed by an UP at the same point is a tap; the RatingBar turns its x position
        // into a rating, here 0.8 of the width of five stars, so 4.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, stars.width * 0.8f, stars.height / 2f, 0))
        }
        // The rating is stored on the backend under the receipt id from the feed item.
        waitUntil("the rating on the server") { backend.survey.surveys["r-7"]?.rating == 4 }
        // The rated store is the shop name carried by the feed item's call to action.
        assertEquals("Kvickly Nørrebro", backend.survey.ratedStores["r-7"]?.storeName)

        // After rating, the card changes to ask for written feedback.
        waitForText("Answer registered provide feedback")
        val comment = views(screen.window.decorView).first { it is EditText && it.isShown } as EditText
        // setText only fills the field; nothing is sent until the send button is clicked.
        comment.setText("Friendly staff")
        // The card's send button (its other button sends no text).
        click(views(comment.parent as View).first { it is Button })
        waitUntil("the feedback on the server") { backend.survey.feedback["r-7"] == "Friendly staff" }
    }

    @Test
    fun `HOME-3 a tap on a feed card reports the number of cards in the feed`() {
        val now = Instant.now()
        // A BONUS feed item without a call to action shows the default action label clicked below.
        backend.newsFeed.feeds[1234567] = mutableListOf(NewsFeedItem("f-3", 1234567, "Thank you for shopping", "You earned bonus",
            now.minus(1, ChronoUnit.HOURS), now.plus(7, ChronoUnit.DAYS), FeedType.BONUS))
        backend.associatedStore.associated[1234567] = Gson().fromJson(
            """{"kardex": {"kardexNumber": 2002, "parentKardexNumber": 0}, "name": "Kvickly Nørrebro"}""", AssociatedStore::class.java)
        signIn()
        launch()

        // Clicks the first shown text matching the default action label.
        click(string(R.string.home_feed_item_default_action))
        // What the app handed to the analytics SDK (its stand-in keeps the last action).
        val sent = com.adobe.marketing.mobile.MobileCore::class.java.getDeclaredField("lastActionData").apply { isAccessible = true }.get(null) as Map<*, *>
        // The feed holds one card, so the count reported is "1", held as a string in the action
        // data.
        assertEquals("1", sent["feed_list_count"])
    }

    @Test
    fun `HOME-2 a north blob opens its campaign page in the app, which closes at its callback`() {
        signIn()
        // The north blob split's config names, through keys, the split defined next, which carries
        // the blob's content and action.
        defineSplit("fp_north_blobs", "on", """{"keys": "summer"}""")
        // Size S, the text to find the blob by, the URL it opens, and action_webwrapper true to
        // open it inside the app, with action_callback naming the path that closes it.
        defineSplit("summer", "on", """{"size_class": "S", "primary_text": "Summer party", "action_url": "https://campaign.example/summer",
            "action_webwrapper": "true", "action_callback": "campaign-done"}""")
        launch()

        var blob: BlobView? = null
        val card = android.graphics.Rect()
        // Polls until the blob with the campaign text exists and its card has a visible area on
        // screen; getGlobalVisibleRect fills card with that area.
        waitUntil("the campaign's blob on screen") {
            blob = views(screen.window.decorView).filterIsInstance<BlobView>().firstOrNull { views(it).any { v -> v is TextView && v.text == "Summer party" } }
            blob?.findViewById<View>(R.id.blob_card)?.getGlobalVisibleRect(card) == true
        }
        // A DOWN and an UP at the centre of the card's visible area make the tap on the blob.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            blob!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, card.exactCenterX(), card.exactCenterY(), 0))
        }
        waitUntil("the campaign page") { screen is NorthWebActivity }
        val webView = views(screen.window.decorView).first { it is WebView } as WebView
        // The page URL gains a user_id derived from the membership number by
        // PkceGenerator.deriveId, so the raw number is not in the link.
        val page = "https://campaign.example/summer?user_id=${PkceGenerator.deriveId(1234567)}"
        waitUntil("the campaign page loading") { shadowOf(webView).lastLoadedUrl == page }

        // The page goes to its callback address when the campaign is done.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://campaign.example/campaign-done")
        // Reaching the callback path closes the web page and returns to the dashboard.
        waitUntil("back on the dashboard") { screen is DashboardActivity }
    }

    @Test
    fun `CORE-8 an error the app logs is uploaded to the event log`() {
        signIn()
        launch()

        // The member has chosen no store, so the member API answers the store read with 404, an error the app logs.
        waitUntil("the error on the event log") { backend.eventLog.events.any { it.eventId == "barcode.getAssociatedStore.api.404" } }
    }

    @Test
    fun `HOME-6 the dashboard points out the new offers`() {
        signIn()
        // The new offers pointer is shown only with this split on.
        defineSplit("offers_v2", "on")
        launch()

        // The home page asks for the location first; the member declines.
        waitUntil("the location request") { shadowOf(screen).lastRequestedPermission != null }
        val request = shadowOf(screen).lastRequestedPermission
        // Answers the same request code and permissions with one denied result, as the platform
        // would after a refusal.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The pointer still appears after a refusal.
        waitForText("New offers.")
    }

    @Test
    fun `CORE-5 logging out takes this phone off the member's push`() {
        signIn()
        // The phone was registered for the member's push earlier.
        StorePreferences(app.getSharedPreferences("dk.meldenia.m16.shared_preferences_member", 0)).setRegisteredDeviceToken("push-token-0")
        // The backend knows the same token as the phone, so logout has something to remove.
        backend.notifications.devices[1234567] = mutableSetOf("push-token-0")
        launch()
        openTab(CoopDashboardTab.MORE)
        // The More menu's action button starts logout; the alert that follows is confirmed next.
        click(waitForFragment<MoreMenuFragment>().binding.actionButton)
        click(string(R.string.more_menu_logout_alert_confirm))

        // Logout ends on the login overview.
        waitUntil("the login") { screen is LoginOverviewActivity }
        // The entry must be an empty set, not removed: the backend still holds the member but no
        // longer this phone's token.
        assertEquals(emptySet<String>(), backend.notifications.devices[1234567])
    }

    @Test
    fun `CORE-5 after a login this phone's push token reaches the member's push`() {
        // Installed before sign-in and launch so the app gets its token from it from the start.
        PlayServicesStandIn.install(app)
        signIn()
        launch()

        // The token must exist and be the only token the backend holds for the member.
        waitUntil("the phone's token registered") { PlayServicesStandIn.token != null && backend.notifications.devices[1234567] == setOf(PlayServicesStandIn.token) }
    }

    @Test
    fun `HOME-4 near a store the home feed shows its local offer first, and a tap opens it`() {
        // Whole seconds only, so the promo's times carry no fraction of a second.
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        // The local promo belongs to store 2001, not the member's associated store 2002.
        backend.offerMarketing.localPromos[2001L] = mutableListOf(LocalPromoItem("lp-1", now.minus(1, ChronoUnit.DAYS),
            now.plus(6, ChronoUnit.DAYS), 3, null, null, "Friskbagt brød", "Fra bageren", 2001, LocalPromoItem.PriceInfo(10.0, "kr")))
        backend.newsFeed.feeds[1234567] = mutableListOf(NewsFeedItem("f-1", 1234567, "Weekend at the harbour",
            "Music and food on Saturday", now.minus(1, ChronoUnit.DAYS), now.plus(7, ChronoUnit.DAYS)))
        // The feed is shown with the member's store, another than the one the member walks to.
        backend.associatedStore.associated[1234567] = Gson().fromJson(
            """{"kardex": {"kardexNumber": 2002, "parentKardexNumber": 0}, "name": "Kvickly Nørrebro"}""", AssociatedStore::class.java)
        // Installed and granted before launch so the app can follow the location from its first
        // screen.
        PlayServicesStandIn.install(app)
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // The phone is in Hellerup, more than a kilometre from every store.
        PlayServicesStandIn.setLocation(55.7300, 12.5700)
        signIn()
        launch()

        // Waits until the feed is shown and the app has subscribed to location updates, so later
        // location changes reach it.
        waitUntil("the feed, with the app following the location") { "Weekend at the harbour" in texts() && PlayServicesStandIn.listening() }
        // Absence cannot be waited for, so the test lets the app run a second before checking that
        // no local offer was added far from any store.
        settle(1_000)
        assertTrue("Friskbagt brød" !in texts())

        // The member walks to about 300 m from SuperBrugsen Østerbro.
        PlayServicesStandIn.setLocation(55.6987, 12.5800)
        // indexOf is -1 when a text is missing, so this holds only when the offer is shown and
        // comes before the feed item.
        waitUntil("the store's local offer first in the feed") { texts().indexOf("Friskbagt brød").let { it >= 0 && it < texts().indexOf("Weekend at the harbour") } }
        // The local offer's card carries the see-offer action, which opens the offer's details.
        click(string(R.string.home_feed_see_offer))
        waitForFragment<GeoOfferDetailsFragment>()
        // The details name the store the promo belongs to, 2001, rather than the member's own
        // store.
        waitUntil("the offer's details with its store") { "Friskbagt brød" in texts() && "SuperBrugsen Østerbro" in texts() }
    }
}
