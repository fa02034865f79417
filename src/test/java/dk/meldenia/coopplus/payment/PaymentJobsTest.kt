/*
 * Exercises payments, payment settings and QuickCoop end to end on the AppStart harness, on a
 * phone-sized screen. Each test seeds the fake backend's features, cards, PINs and payments, then
 * signs in and launches. It drives the screens by text, by view position, by simulated scans and
 * swipes, and by handing URLs to web view clients. Finally it checks both what is shown and the
 * state the backend stored. Helpers build shared starting points that tests continue from:
 * settings, card page, QuickCoop shop, till payment, online-pay link and change PIN. Backend setup
 * always precedes signIn and launch.
 */
package dk.meldenia.coopplus.payment

import android.Manifest
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.features.FeatureAvailability
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import dk.meldenia.coopplus.payment.data.card.CardType
import dk.meldenia.coopplus.payment.data.card.CreditCard
import dk.meldenia.coopplus.paymentsettings.overview.PaymentSettingsFragment
import android.content.pm.PackageInfo
import android.widget.Button
import android.widget.CheckBox
import android.view.ViewGroup
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.ui.swipetopay.SwipeToPayButton
import dk.meldenia.coopplus.payment.data.PaymentState
import dk.meldenia.coopplus.payment.data.PaymentStoreInfo
import dk.meldenia.coopplus.payment.data.Store
import dk.meldenia.coopplus.paymentflow.PaymentFlowActivity
import dk.meldenia.coopplus.paymentflow.methods.ChooseMethodsFragment
import dk.meldenia.coopplus.paymentflow.methods.cards.CardSelectorFragment
import dk.meldenia.coopplus.scanpay.start.StartQrFragment
import com.belritra.datacapture.barcode.data.Symbology
import dk.danskebank.mobilepay.sdk.MobilePay
import dk.meldenia.coopplus.scanpay.data.BasketState
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewFragment
import dk.meldenia.coopplus.scanpay.success.SuccessFragment
import dk.meldenia.coopplus.quickcoop.main.QuickCoopMainFragment
import dk.meldenia.coopplus.profile.data.AssociatedStore
import dk.meldenia.coopplus.utils.views.PinCodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.robolectric.Shadows.shadowOf

// Payments, payment settings and QuickCoop, from the program's start.
// At a phone's size, as the screens are drawn for a member (Robolectric's default screen is smaller).
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class PaymentJobsTest : AppStart() {

    /** A member allowed to pay in the app, with a Dankort, opens the payment settings from the More menu. */
    private fun openPaymentSettings(withCard: Boolean = true): PaymentSettingsFragment {
        // copy keeps the other flags of the backend's current features and only allows payment,
        // unlike the helpers below that replace the whole FeatureAvailability.
        backend.core.features = backend.core.features.copy(paymentAllowed = true)
        // Gives member 1234567 card 1. Its first four and last four digits, 4571 and 1234, are
        // what the settings show in the hidden number.
        if (withCard) backend.paymentMember.addCard(1234567, CreditCard(1, "4571000000001234", CardType.DANKORT, expiryMonth = 12, expiryYear = 2030))
        // Granted up front, as in the partner tests, so the home page's location prompt is not
        // left unanswered in front of the screens the test opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        signIn()
        launch()
        waitForPaymentAllowed()
        openTab(CoopDashboardTab.MORE)
        waitForText(string(R.string.menu_payment_settings))
        click(string(R.string.menu_payment_settings))
        return waitForFragment<PaymentSettingsFragment>()
    }

    @Test
    fun `PS-1 the payment settings show the member's card`() {
        openPaymentSettings()
        // The hidden number is formatted from the card's first four and last four digits, as the
        // later tests also rely on.
        waitForText(string(R.string.payment_card_number_hidden, "4571", "1234"))
        assertTrue(string(R.string.payment_card_type_dankort) in texts())
    }

    /** Opens the payment settings without a card and taps add card, up to the acquirer's card page the app loads. */
    private fun openCardPage(): android.webkit.WebView {
        // The PIN is set first. Without one, adding a card asks for a sign-in and a new PIN before
        // the card page, as the last test shows.
        backend.paymentMember.pins["1234567"] = "1357"
        val settings = openPaymentSettings(withCard = false)
        // The add-card cell (a button alone) is the payment section's first cell.
        val paymentSection = (settings.binding.root as ViewGroup).getChildAt(1) as ViewGroup
        click((paymentSection.getChildAt(0) as ViewGroup).getChildAt(0))
        // Accepting the agreement dialog is the step that leads on to the card page.
        click(string(R.string.button_agree))
        // single fails the test if the window holds no web view, or more than one.
        val webView = views(screen.window.decorView).filterIsInstance<android.webkit.WebView>().single()
        // The card page is recognised by its URL ending with the member number's add-card path.
        waitUntil("the card page") { shadowOf(webView).lastLoadedUrl?.endsWith("/1234567/cards/add") == true }
        return webView
    }

    /** Follows the link of the page in [webView] as the web view would and hands the web view's client where it leads. */
    private fun followLink(webView: android.webkit.WebView) {
        // Redirects are turned off so the second request's Location header, rather than the page
        // it leads to, can be handed to the web view's client.
        val client = okhttp3.OkHttpClient.Builder().followRedirects(false).build()
        val page = shadowOf(webView).lastLoadedUrl.toHttpUrl()
        // Fetches the page the web view last loaded and takes the first href in its HTML. The !!
        // fail the test if there is no body or no link.
        val link = client.newCall(okhttp3.Request.Builder().url(page).build()).execute()
            .use { Regex("href=\"([^\"]+)\"").find(it.body!!.string())!!.groupValues[1] }
        // The href is resolved against the page's URL, so a relative link works. Its response must
        // be a redirect carrying a Location header.
        val next = client.newCall(okhttp3.Request.Builder().url(page.resolve(link)!!).build()).execute().use { it.header("Location")!! }
        // The app's WebViewClient must claim the redirect target by returning true, which is how
        // the app receives the outcome of the card page.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, next))
        settle()
    }

    @Test
    fun `PS-2 a card entered on the acquirer's page shows in the payment settings`() {
        val webView = openCardPage()
        // Sets the card the fake backend takes as entered for this member when the link is
        // followed. It must then show as 4571 … 5678 in the settings.
        backend.paymentMember.cardPageEntries["1234567"] = CreditCard(2, "4571000000005678", CardType.DANKORT, expiryMonth = 6, expiryYear = 2031)
        followLink(webView)
        waitForFragment<PaymentSettingsFragment>()
        waitForText(string(R.string.payment_card_number_hidden, "4571", "5678"))
    }

    @Test
    fun `PS-2 a card the acquirer declines gives the add-card error and no card`() {
        // No card page entry is set for the member, so following the link counts as a decline.
        followLink(openCardPage())
        waitForText(string(R.string.error_credit_card_add_title))
        // The decline must leave the member with no stored card at all, whether the entry is
        // absent or empty.
        assertTrue(backend.paymentMember.cards["1234567"].isNullOrEmpty())
    }

    /** A member with a card, a PIN and a store opens QuickCoop from the More menu, up to the shop's page in its web view. */
    private fun openQuickCoop(): android.webkit.WebView {
        // Replaces the features outright, so only payment is allowed here.
        backend.core.features = FeatureAvailability(paymentAllowed = true)
        backend.paymentMember.addCard(1234567, CreditCard(1, "4571000000001234", CardType.DANKORT, expiryMonth = 12, expiryYear = 2030))
        backend.paymentMember.pins["1234567"] = "1357"
        // Parses the associated store from JSON with Gson, giving member 1234567 a store with
        // kardex number 2002 and no parent.
        backend.associatedStore.associated[1234567] = com.google.gson.Gson().fromJson(
            """{"kardex": {"kardexNumber": 2002, "parentKardexNumber": 0}, "name": "Kvickly Nørrebro"}""", AssociatedStore::class.java)
        // One basket line priced 12.95, which the app shows as 12,95 kr. in Danish number format.
        backend.quickCoop.basket["Letmælk 1 l"] = 12.95f
        defineSplit("quick_coop", "on")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        signIn()
        launch()
        // QuickCoop is opened from the More menu, whose entry follows the quick_coop split defined
        // above.
        openFromMenu(R.string.menu_quick_coop)
        waitForFragment<QuickCoopMainFragment>()
        val webView = views(screen.window.decorView).filterIsInstance<android.webkit.WebView>().single()
        waitUntil("the shop's page") { shadowOf(webView).lastLoadedUrl?.endsWith("/quickCoop/") == true }
        return webView
    }

    @Test
    fun `QC-1 a QuickCoop order from the More menu is paid in the app and the shop shows it paid`() {
        // Following the shop page's link hands the app the payment of the 12,95 kr. order.
        followLink(openQuickCoop())
        waitForText("12,95 kr.")
        swipeToPay("Dankort")
        waitForText(string(R.string.payment_insert_pin_title))
        "1357".forEach { click(it.toString()) }
        // After the PIN the app returns to the QuickCoop fragment rather than staying in the
        // payment flow.
        waitForFragment<QuickCoopMainFragment>()
        // The shop's fragment is back with a new view, so its new web view loads the order page.
        val orderView = views(screen.window.decorView).filterIsInstance<android.webkit.WebView>().single()
        // quickcoop-1 is the order id in the fake backend. The success result reaches the shop as
        // a query parameter of the order page's URL.
        waitUntil("the order page") { shadowOf(orderView).lastLoadedUrl?.endsWith("/orders/quickcoop-1?paymentResult=success") == true }
        // getValue throws if the backend holds no payment with that id, so this also proves the
        // payment exists.
        assertEquals(PaymentState.CONFIRMED, backend.paymentMember.payments.getValue("quickcoop-1").state)
    }

    @Test
    fun `QC-1 a QuickCoop payment hand-off without paymentId gives the error`() {
        val webView = openQuickCoop()
        // The hand-off URL carries only a redirectUrl. With no paymentId, the app must still claim
        // the URL, show the error and not open the payment flow.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
            "https://static.checkout.example/express?redirectUrl=https%3A%2F%2Fshop.example%2Forders%2F1"))
        waitForText(string(R.string.error_generic_data_load_title))
        assertFalse(screen is PaymentFlowActivity)
    }

    @Test
    fun `PAY-2 a Scan & Pay basket moved to MobilePay is paid once MobilePay hands back paid`() {
        // Self-scanning is needed for the Scan & Pay tab, and payment and MobilePay for paying the
        // basket through MobilePay.
        backend.core.features = FeatureAvailability(selfScanningAllowed = true, paymentAllowed = true, mobilePayAllowed = true)
        backend.paymentMember.addCard(1234567, CreditCard(1, "4571000000001234", CardType.DANKORT, expiryMonth = 12, expiryYear = 2030))
        backend.paymentMember.pins["1234567"] = "1357"
        // Registers the MobilePay package with the package manager, so the app finds the MobilePay
        // app installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = MobilePay.APP_PACKAGE })
        // Camera for the scanner, and location for the home page's prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        signIn()
        launch()
        openTab(CoopDashboardTab.SCAN_PAY)
        waitForFragment<StartQrFragment>()
        scan("BB011400")
        waitForText(string(R.string.sp_terms_and_conditions_title))
        // Accepts the terms dialog that the first scanned code brings, using its primary button.
        click(dialogs().last().findViewById<android.view.View>(R.id.coop_dialog_primary_button))
        // The basket's scanner page (the second tab of its tab bar) takes a product, then the exit QR.
        val overview = waitForFragment<BasketOverviewFragment>()
        openScannerPage(overview)
        // Scanned as an EAN-13 barcode. The product must then appear in the basket under the name
        // the fake backend gives it.
        scan("5700426101019", Symbology.EAN13_UPCA)
        waitForText("Letmælk 1 l")
        openScannerPage(overview)
        scan("BB021400")
        // The exit code ends the basket. The test waits until a swipe-to-pay button is actually
        // shown, not just present in the hierarchy.
        waitUntil("the swipe to pay") { views(screen.window.decorView).any { it is SwipeToPayButton && it.isShown } }
        waitForText("MobilePay")
        click("MobilePay")
        swipeToPay()
        waitForText(string(R.string.payment_insert_pin_title))
        // The keypad's keys, after the tab bar (whose basket badge also shows a digit).
        "1357".forEach { digit -> click(views(screen.window.decorView).last { it is android.widget.TextView && it.isShown && it.text == digit.toString() }) }
        // After the PIN the app sends an intent to the MobilePay package, which outside records.
        waitUntil("the MobilePay app") { outside.any { it.`package` == MobilePay.APP_PACKAGE } }
        // The member pays in MobilePay: MobilePay reports the order paid and hands the app its answer.
        val request = outside.last { it.`package` == MobilePay.APP_PACKAGE }
        // The order id the app passed to MobilePay. It is marked paid in the backend before being
        // echoed back, so the app's check finds the order paid.
        val order = request.getStringExtra(MobilePay.EXTRA_ORDER_ID)!!
        backend.scanPayReceipts.mobilePayPaid += order
        // Delivers RESULT_OK with the order id and the paid flag to the current activity, as
        // MobilePay would answer the app's request.
        shadowOf(screen).receiveResult(request, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra(MobilePay.EXTRA_ORDER_ID, order).putExtra(MobilePay.EXTRA_PAID, true))
        waitForFragment<SuccessFragment>()
        // single also asserts that the backend holds exactly one basket.
        assertEquals(BasketState.PURCHASED, backend.scanPayBasket.baskets.values.single().state)
    }

    /** Types [pin] on the payment PIN keypad (keys 1-9, then an empty key, 0 and delete). */
    private fun typePin(pin: String) {
        // Takes the one shown PinCodeView, as others may sit hidden in the hierarchy.
        val keypad = views(screen.window.decorView).filterIsInstance<PinCodeView>().single { it.isShown }
            .findViewById<ViewGroup>(R.id.keyboard)
        // Maps a digit to its key's index: '1' to '9' give 0 to 8 by subtracting '1' (for example
        // '7' - '1' = 6). '0' gives 10, skipping the empty key at index 9.
        pin.forEach { digit -> click(keypad.getChildAt(if (digit == '0') 10 else digit - '1')) }
    }

    /** A member with a Dankort and a PIN scans the till's QR of a 125 kr. purchase and swipes to pay: the PIN keypad. */
    private fun payTillPurchase() {
        openTillPayment()
        swipeToPay("Dankort")
        // Waits for a shown PinCodeView rather than the PIN title, since typePin then needs that
        // view's keypad.
        waitUntil("the PIN keypad") { views(screen.window.decorView).any { it is PinCodeView && it.isShown } }
    }

    /** A member with a Dankort and a PIN scans the till's QR of a 125 kr. purchase: the payment's method screen. */
    private fun openTillPayment() {
        // Self-scanning is needed for the Scan & Pay tab, where the till's code is scanned.
        backend.core.features = FeatureAvailability(selfScanningAllowed = true, paymentAllowed = true)
        backend.paymentMember.addCard(1234567, CreditCard(1, "4571000000001234", CardType.DANKORT, expiryMonth = 12, expiryYear = 2030))
        backend.paymentMember.pins["1234567"] = "1357"
        // Registers payment p-1 of 125 for the same till code scanned below, together with the
        // store the payment screen shows.
        backend.paymentMember.tillPayment("p-1", 125f, "MQ697894283157", PaymentStoreInfo(RetailGroup.KVICKLY, "Kvickly Testby", 3))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        signIn()
        launch()
        openTab(CoopDashboardTab.SCAN_PAY)
        waitForFragment<StartQrFragment>()
        scan("MQ697894283157")
        // Scanning the code must switch the screen to PaymentFlowActivity.
        waitUntil("the payment flow") { screen is PaymentFlowActivity }
    }

    @Test
    fun `PAY-1 a till purchase is paid in the app with the card and the PIN`() {
        payTillPurchase()
        typePin("1357")
        waitForText(string(R.string.payment_complete_body))
        // The backend must hold p-1 confirmed, not only the screen show completion.
        assertEquals(PaymentState.CONFIRMED, backend.paymentMember.payments.getValue("p-1").state)
    }

    @Test
    fun `PAY-1 the other card picked in the card selector is shown and pays the till purchase`() {
        // The Visa is the member's first card, so the method screen starts with it.
        backend.paymentMember.addCard(1234567, CreditCard(2, "4000000000005678", CardType.VISA, expiryMonth = 6, expiryYear = 2031))
        openTillPayment()
        // The Visa is shown first, and tapping it opens the card selector.
        waitForText(string(R.string.payment_card_type_visa))
        click(string(R.string.payment_card_type_visa))
        waitForFragment<CardSelectorFragment>()
        click(string(R.string.payment_card_type_dankort))
        waitForFragment<ChooseMethodsFragment>()
        waitForText(string(R.string.payment_card_type_dankort))
        swipeToPay()
        typePin("1357")
        waitForText(string(R.string.payment_complete_body))
        // The backend records the methods that paid each payment. Only card-1, the Dankort picked
        // in the selector, may have paid, not the Visa shown first.
        assertEquals(listOf("card-1"), backend.payment.paidWith["p-1"])
    }

    @Test
    fun `PAY-1 a till purchase cancelled at the till before the PIN is refused as already cancelled`() {
        payTillPurchase()
        // Cancels the payment in the backend after the swipe but before the PIN, as the till
        // would, so the confirmation meets an already cancelled payment.
        backend.paymentMember.payments["p-1"] = backend.paymentMember.payments.getValue("p-1").copy(state = PaymentState.CANCELLED)
        typePin("1357")
        waitForText(string(R.string.error_payment_already_canceled_title))
        // The refusal must leave the payment cancelled rather than confirmed.
        assertEquals(PaymentState.CANCELLED, backend.paymentMember.payments.getValue("p-1").state)
    }

    @Test
    fun `PS-3 removing the card asks first, then the settings show no card`() {
        openPaymentSettings()
        waitForText(string(R.string.payment_card_number_hidden, "4571", "1234"))
        // The card cell's remove action.
        click(string(R.string.payment_settings_remove_card_button))
        waitForText(string(R.string.payment_settings_remove_card_title))
        click(string(R.string.payment_settings_remove_card_button_confirm))
        // Both the backend's card list and the shown texts are waited on, since either may lag
        // behind the confirm click.
        waitUntil("the card removed") { backend.paymentMember.cards["1234567"].isNullOrEmpty() }
        waitUntil("no card shown") { string(R.string.payment_card_number_hidden, "4571", "1234") !in texts() }
    }

    /** A member with a PIN (and a Dankort [withCard]) opens the online-pay link of a 249,50 kr. web-shop order. */
    private fun openOnlinePayLink(withCard: Boolean = true) {
        backend.core.features = FeatureAvailability(paymentAllowed = true)
        if (withCard) backend.paymentMember.addCard(1234567, CreditCard(1, "4571000000001234", CardType.DANKORT, expiryMonth = 12, expiryYear = 2030))
        backend.paymentMember.pins["1234567"] = "1357"
        // Registers web-shop order p-2 of 249.5, which the app shows as 249,50 kr.
        backend.payment.webShopOrder("p-2", 249.5f, Store("Coop.dk", "1", "COOP", "1"))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        signIn()
        // Installs a browser so the callback link has somewhere to open after the payment.
        installBrowser()
        launch()
        // The callback is URL-encoded in the link. Decoded, it is the shop page that a successful
        // payment opens.
        openLink("coop://online-pay?paymentId=p-2&callback=https%3A%2F%2Fshop.example%2Forder%2F7")
    }

    @Test
    fun `PAY-3 a web-shop order is paid from its online-pay link and the shop's page opens after`() {
        openOnlinePayLink()
        waitForText("249,50 kr.")
        swipeToPay("Dankort")
        waitForText(string(R.string.payment_insert_pin_title))
        "1357".forEach { click(it.toString()) }
        // Online payments end on a different completion text than till payments:
        // payment_completed_body here against payment_complete_body.
        waitForText(string(R.string.payment_completed_body))
        assertEquals(PaymentState.CONFIRMED, backend.paymentMember.payments.getValue("p-2").state)
        waitUntil("the shop's page opened") { outside.any { it.dataString == "https://shop.example/order/7" } }
    }

    @Test
    fun `PAY-3 a wrong PIN on an online payment says so and leaves the order unpaid`() {
        openOnlinePayLink()
        waitForText("249,50 kr.")
        swipeToPay()
        waitForText(string(R.string.payment_insert_pin_title))
        "2468".forEach { click(it.toString()) }
        // The wrong PIN is shown as an error, and the payment must stay waiting for confirmation.
        waitForText(string(R.string.error_invalid_pin_title))
        assertEquals(PaymentState.WAITING_FOR_CONFIRMATION, backend.paymentMember.payments.getValue("p-2").state)
    }

    @Test
    fun `PAY-2 a payment no method covers (no card, no MobilePay) gives payment failed and ends unpaid`() {
        // With no card and only payment allowed in the features, no method can pay, and the
        // payment fails at once.
        openOnlinePayLink(withCard = false)
        waitForText(string(R.string.error_payment_failed_title))
        click(dialogs().last().findViewById<android.view.View>(R.id.coop_dialog_primary_button))
        // Confirming the error closes the payment options fragment.
        waitUntil("the payment closed") { fragments().none { it is dk.meldenia.coopplus.payment.options.PaymentOptionsFragment } }
        assertEquals(PaymentState.WAITING_FOR_CONFIRMATION, backend.paymentMember.payments.getValue("p-2").state)
        // No intent to the callback page may be sent for an unpaid order.
        assertFalse(outside.any { it.dataString == "https://shop.example/order/7" })
    }

    @Test
    fun `PAY-3 an online-pay link without paymentId opens no payment`() {
        backend.core.features = FeatureAvailability(paymentAllowed = true)
        signIn()
        launch()
        // Only a callback is given. OnlinePayCode.fromUri gives null for such a link, as
        // OnlinePayCodeTest shows.
        openLink("coop://online-pay?callback=https%3A%2F%2Fshop.example%2Forder%2F7")
        // Waits a fixed second before checking that nothing opened, since there is no event to
        // wait for.
        settle(1000)
        assertTrue(fragments().none { it is dk.meldenia.coopplus.onlinepay.start.StartOnlinePaymentFragment })
        assertFalse(screen is PaymentFlowActivity)
    }

    @Test
    fun `PS-5 without the MobilePay app its cell offers it from the Play Store`() {
        // Payment is allowed before installBrowser creates the app, which fetches the features at once.
        backend.core.features = FeatureAvailability(paymentAllowed = true, mobilePayAllowed = true)
        installBrowser()
        openPaymentSettings()
        // The MobilePay cell holds the Play Store button and the (hidden) on/off box.
        val cell = views(screen.window.decorView).filterIsInstance<CheckBox>().single().parent as ViewGroup
        // CheckBox is itself a Button, so it is excluded to leave the cell's one plain button.
        click(views(cell).single { it is Button && it !is CheckBox })
        // The button must send an intent to the MobilePay app's Play Store page.
        waitUntil("the Play Store page") { outside.any { it.dataString == "https://play.google.com/store/apps/details?id=dk.danskebank.mobilepay" } }
    }

    @Test
    fun `PS-5 MobilePay turned off stays off`() {
        // Payment is allowed before the app is created below, which fetches the features at once.
        backend.core.features = FeatureAvailability(paymentAllowed = true, mobilePayAllowed = true)
        // Here the MobilePay package is installed, so the cell shows its on/off box instead of the
        // store button.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "dk.danskebank.mobilepay" })
        openPaymentSettings()
        val accepted = views(screen.window.decorView).filterIsInstance<CheckBox>().single { it.isShown }
        // MobilePay starts accepted when it is installed and allowed.
        assertTrue(accepted.isChecked)
        click(accepted)
        // Leaving and reopening the settings builds the screen again, so the box's state must come
        // from what the app stored.
        pressBack()
        click(string(R.string.menu_payment_settings))
        waitForFragment<PaymentSettingsFragment>()
        assertFalse(views(screen.window.decorView).filterIsInstance<CheckBox>().single { it.isShown }.isChecked)
    }

    /** Payment settings' change-PIN cell, then the sign-in again (renewal page -> HIGH token), up to the new-PIN screen. */
    private fun openChangePin() {
        val settings = openPaymentSettings()
        // The change-PIN cell (a button alone) is the payment section's fourth cell.
        val paymentSection = (settings.binding.root as ViewGroup).getChildAt(1) as ViewGroup
        // Child 3 of the payment section is the change-PIN cell, so reordering the cells moves
        // this click.
        click((paymentSection.getChildAt(3) as ViewGroup).getChildAt(0))
        signInOnRenewalPage()
        waitForText(string(R.string.change_pin_code_new_pin_title))
    }

    @Test
    fun `PS-4 a new PIN entered twice is the member's PIN`() {
        openChangePin()
        "2468".forEach { click(it.toString()) }
        waitForText(string(R.string.change_pin_code_repeat_pin_title))
        "2468".forEach { click(it.toString()) }
        waitForText(string(R.string.change_pin_code_pin_code_changed))
        // The second, matching entry stores the new PIN for the member in the backend.
        assertEquals("2468", backend.paymentMember.pins["1234567"])
    }

    @Test
    fun `PS-4 after the first new PIN the PIN field asks to repeat it`() {
        openChangePin()
        "2468".forEach { click(it.toString()) }
        // Reads the PIN view's subtitle, which must change in place from the new-PIN title to the
        // repeat title.
        val fieldTitle = screen.findViewById<android.widget.TextView>(R.id.pin_code_view_subtitle)
        waitUntil("the PIN field's repeat title") { fieldTitle.text.toString() == string(R.string.change_pin_code_repeat_pin_title) }
    }

    @Test
    fun `PS-4 a repeated PIN that differs is refused and the entry starts over`() {
        openChangePin()
        "2468".forEach { click(it.toString()) }
        waitForText(string(R.string.change_pin_code_repeat_pin_title))
        "1357".forEach { click(it.toString()) }
        waitForText(string(R.string.error_change_pin_code_mismatch_title))
        // After the mismatch error, the entry starts over at the new-PIN title.
        waitForText(string(R.string.change_pin_code_new_pin_title))
        // openPaymentSettings sets no PIN, so the mismatch must leave the member without any PIN
        // entry.
        assertTrue("1234567" !in backend.paymentMember.pins)
    }

    @Test
    fun `PS-2 adding a card without a PIN asks for the sign-in again and a new PIN first, then opens the card page`() {
        // No PIN is set here, unlike in openCardPage. Adding a card must therefore pass through
        // the renewal sign-in and the new-PIN entry first.
        val settings = openPaymentSettings(withCard = false)
        val paymentSection = (settings.binding.root as ViewGroup).getChildAt(1) as ViewGroup
        click((paymentSection.getChildAt(0) as ViewGroup).getChildAt(0))
        click(string(R.string.button_agree))
        signInOnRenewalPage()
        waitForText(string(R.string.change_pin_code_new_pin_title))
        "2468".forEach { click(it.toString()) }
        waitForText(string(R.string.change_pin_code_repeat_pin_title))
        "2468".forEach { click(it.toString()) }
        // Checks every web view in the window, so the wait does not depend on there being just
        // one.
        waitUntil("the card page") {
            views(screen.window.decorView).filterIsInstance<android.webkit.WebView>().any { shadowOf(it).lastLoadedUrl?.endsWith("/1234567/cards/add") == true }
        }
        // The PIN chosen on the way is what the backend stores for the member.
        assertEquals("2468", backend.paymentMember.pins["1234567"])
    }
}
