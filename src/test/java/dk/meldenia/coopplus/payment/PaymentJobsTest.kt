package dk.meldenia.coopplus.payment

import android.Manifest
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.auth.renewal.TokenRenewalActivity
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
import dk.meldenia.coopplus.scanpay.start.StartQrFragment
import dk.meldenia.coopplus.utils.views.PinCodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// Issue 11: payments, payment settings and QuickCoop, from the program's start.
class PaymentJobsTest : AppStart() {

    /** A member allowed to pay in the app, with a Dankort, opens the payment settings from the More menu. */
    private fun openPaymentSettings(): PaymentSettingsFragment {
        backend.core.features = backend.core.features.copy(paymentAllowed = true)
        backend.paymentMember.addCard(1234567, CreditCard(1, "4571000000001234", CardType.DANKORT, expiryMonth = 12, expiryYear = 2030))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        signIn()
        launch()
        openTab(CoopDashboardTab.MORE)
        waitForText(string(R.string.menu_payment_settings))
        click(string(R.string.menu_payment_settings))
        return waitForFragment<PaymentSettingsFragment>()
    }

    @Test
    fun `PS-1 the payment settings show the member's card`() {
        openPaymentSettings()
        waitForText(string(R.string.payment_card_number_hidden, "4571", "1234"))
        assertTrue(string(R.string.payment_card_type_dankort) in texts())
    }

    /** Types [pin] on the payment PIN keypad (keys 1-9, then an empty key, 0 and delete). */
    private fun typePin(pin: String) {
        val keypad = views(screen.window.decorView).filterIsInstance<PinCodeView>().single { it.isShown }
            .findViewById<ViewGroup>(R.id.keyboard)
        pin.forEach { digit -> click(keypad.getChildAt(if (digit == '0') 10 else digit - '1')) }
    }

    @Test
    fun `PAY-1 a till purchase is paid in the app with the card and the PIN`() {
        backend.core.features = FeatureAvailability(selfScanningAllowed = true, paymentAllowed = true)
        backend.paymentMember.addCard(1234567, CreditCard(1, "4571000000001234", CardType.DANKORT, expiryMonth = 12, expiryYear = 2030))
        backend.paymentMember.pins["1234567"] = "1357"
        backend.paymentMember.tillPayment("p-1", 125f, "MQ697894283157", PaymentStoreInfo(RetailGroup.KVICKLY, "Kvickly Testby", 3))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        signIn()
        launch()
        openTab(CoopDashboardTab.SCAN_PAY)
        waitForFragment<StartQrFragment>()
        scan("MQ697894283157")
        waitUntil("the payment flow") { screen is PaymentFlowActivity }
        waitUntil("the swipe to pay") { views(screen.window.decorView).any { it is SwipeToPayButton && it.isShown } }
        swipeToPay()
        waitUntil("the PIN keypad") { views(screen.window.decorView).any { it is PinCodeView && it.isShown } }
        typePin("1357")
        waitForText(string(R.string.payment_complete_body))
        assertEquals(PaymentState.CONFIRMED, backend.paymentMember.payments.getValue("p-1").state)
    }

    @Test
    fun `PS-3 removing the card asks first, then the settings show no card`() {
        openPaymentSettings()
        waitForText(string(R.string.payment_card_number_hidden, "4571", "1234"))
        // The card cell's second action (the cell's actions have no text of their own) removes the card.
        val actions = views(screen.window.decorView).filter { it.hasOnClickListeners() && it.isShown && it is android.widget.TextView && it.text.isEmpty() }
        click(actions[1])
        waitForText(string(R.string.payment_settings_remove_card_title))
        click(string(R.string.payment_settings_remove_card_button_confirm))
        waitUntil("the card removed") { backend.paymentMember.cards["1234567"].isNullOrEmpty() }
        waitUntil("no card shown") { string(R.string.payment_card_number_hidden, "4571", "1234") !in texts() }
    }

    @Test
    fun `PAY-3 a web-shop order is paid from its online-pay link and the shop's page opens after`() {
        backend.core.features = FeatureAvailability(paymentAllowed = true)
        backend.paymentMember.addCard(1234567, CreditCard(1, "4571000000001234", CardType.DANKORT, expiryMonth = 12, expiryYear = 2030))
        backend.paymentMember.pins["1234567"] = "1357"
        backend.payment.webShopOrder("p-2", 249.5f, Store("Coop.dk", "1", "COOP", "1"))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        signIn()
        installBrowser()
        launch()
        openLink("coop://online-pay?paymentId=p-2&callback=https%3A%2F%2Fshop.example%2Forder%2F7")
        waitForText("249,50 kr.")
        waitUntil("the swipe to pay") { views(screen.window.decorView).any { it is SwipeToPayButton && it.isShown } }
        swipeToPay()
        waitForText(string(R.string.payment_insert_pin_title))
        "1357".forEach { click(it.toString()) }
        waitForText(string(R.string.payment_completed_body))
        assertEquals(PaymentState.CONFIRMED, backend.paymentMember.payments.getValue("p-2").state)
        waitUntil("the shop's page opened") { outside.any { it.dataString == "https://shop.example/order/7" } }
    }

    @Test
    fun `PS-5 without the MobilePay app its cell offers it from the Play Store`() {
        backend.core.features = FeatureAvailability(mobilePayAllowed = true)
        installBrowser()
        openPaymentSettings()
        // The MobilePay cell holds the Play Store button and the (hidden) on/off box.
        val cell = views(screen.window.decorView).filterIsInstance<CheckBox>().single().parent as ViewGroup
        click(views(cell).single { it is Button && it !is CheckBox })
        waitUntil("the Play Store page") { outside.any { it.dataString == "https://play.google.com/store/apps/details?id=dk.danskebank.mobilepay" } }
    }

    @Test
    fun `PS-5 MobilePay turned off stays off`() {
        backend.core.features = FeatureAvailability(mobilePayAllowed = true)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "dk.danskebank.mobilepay" })
        openPaymentSettings()
        val accepted = views(screen.window.decorView).filterIsInstance<CheckBox>().single { it.isShown }
        assertTrue(accepted.isChecked)
        click(accepted)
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
        click((paymentSection.getChildAt(3) as ViewGroup).getChildAt(0))
        waitUntil("the renewal screen") { screen is TokenRenewalActivity }
        val webView = (screen as TokenRenewalActivity).binding.webView
        waitUntil("the sign-in page") { shadowOf(webView).lastLoadedUrl?.contains("/connect/authorize") == true }
        val callback = browse(shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.let { if (!it.shouldOverrideUrlLoading(webView, callback)) it.onPageStarted(webView, callback, null) }
        waitForText(string(R.string.change_pin_code_new_pin_title))
    }

    @Test
    fun `PS-4 a new PIN entered twice is the member's PIN`() {
        openChangePin()
        "2468".forEach { click(it.toString()) }
        waitForText(string(R.string.change_pin_code_repeat_pin_title))
        "2468".forEach { click(it.toString()) }
        waitForText(string(R.string.change_pin_code_pin_code_changed))
        assertEquals("2468", backend.paymentMember.pins["1234567"])
    }

    @Test
    fun `PS-4 a repeated PIN that differs is refused and the entry starts over`() {
        openChangePin()
        "2468".forEach { click(it.toString()) }
        waitForText(string(R.string.change_pin_code_repeat_pin_title))
        "1357".forEach { click(it.toString()) }
        waitForText(string(R.string.error_change_pin_code_mismatch_title))
        waitForText(string(R.string.change_pin_code_new_pin_title))
        assertTrue("1234567" !in backend.paymentMember.pins)
    }
}
