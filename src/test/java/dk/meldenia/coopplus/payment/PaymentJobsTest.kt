package dk.meldenia.coopplus.payment

import android.Manifest
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.features.FeatureAvailability
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import dk.meldenia.coopplus.payment.data.card.CardType
import dk.meldenia.coopplus.payment.data.card.CreditCard
import dk.meldenia.coopplus.paymentsettings.overview.PaymentSettingsFragment
import android.view.MotionEvent
import android.view.ViewGroup
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.ui.swipetopay.SwipeToPayButton
import dk.meldenia.coopplus.payment.data.PaymentState
import dk.meldenia.coopplus.payment.data.PaymentStoreInfo
import dk.meldenia.coopplus.paymentflow.PaymentFlowActivity
import dk.meldenia.coopplus.scanpay.start.StartQrFragment
import dk.meldenia.coopplus.utils.views.PinCodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// Issue 11: payments, payment settings and QuickCoop, from the program's start.
class PaymentJobsTest : AppStart() {

    /** A member allowed to pay in the app, with a Dankort, opens the payment settings from the More menu. */
    private fun openPaymentSettings(): PaymentSettingsFragment {
        backend.core.features = FeatureAvailability(paymentAllowed = true)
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

    /** Releases the swipe-to-pay slider at its end, as a finished swipe does. */
    private fun swipeToPay() {
        val slider = views(screen.window.decorView).filterIsInstance<SwipeToPayButton>().single { it.isShown }
        slider.progress = slider.max
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        settle()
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
}
