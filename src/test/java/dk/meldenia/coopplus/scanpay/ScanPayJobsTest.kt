/*
 * Exercises the in-store tab, the member card and Scan & Pay from the program's start. Helpers
 * grant camera and location, set Split flags, sign in, launch and open the Scan & Pay tab, then
 * close the dashboard hints. Tests feed codes through scan and assert on the dialogs shown and on
 * the backend's baskets, consents and door visitors. Backend data such as features, cards, PINs,
 * till payments and terminal baskets is set before the helper launches. The exception is where a
 * test changes the backend mid-flow to act for staff or a terminal.
 */
package dk.meldenia.coopplus.scanpay

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.data.ImageBuffer
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.consent.data.remote.RemoteConsent
import dk.meldenia.coopplus.core.features.FeatureAvailability
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.ui.hintview.HintView
import dk.meldenia.coopplus.core.ui.pincode.PinCodeView
import dk.meldenia.coopplus.core.ui.swipetopay.SwipeToPayButton
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import dk.meldenia.coopplus.membercard.scanner.MemberCardFragment
import dk.meldenia.coopplus.payment.data.PaymentStoreInfo
import dk.meldenia.coopplus.payment.data.card.CardType
import dk.meldenia.coopplus.payment.data.card.CreditCard
import dk.meldenia.coopplus.paymentflow.PaymentFlowActivity
import dk.meldenia.coopplus.scanpay.data.BasketState
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketContentFragment
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewFragment
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutBasketFragment
import dk.meldenia.coopplus.scanpay.start.StartQrFragment
import dk.meldenia.coopplus.scanpay.success.SuccessFragment
import dk.meldenia.coopplus.scanpay.verification.VerificationFragment
import dk.meldenia.coopplus.scanner.mlkit.camera.CameraPreview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// Scan & Pay and the member card, from the program's start.
// At a phone's size, as the screens are drawn for a member (Robolectric's default screen is smaller).
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class ScanPayJobsTest : AppStart() {

    /** The member has let the app use the camera and the location. */
    private fun allowCameraAndLocation() =
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)

    /** Closes the tips the dashboard shows a new member, with their close buttons. */
    private fun closeHints() {
        // Gives the dashboard a second to show its hints before looking for one.
        settle(1000)
        while (true) {
            // The loop ends only when no HintView is shown, so hints stacked on each other are
            // closed one at a time.
            val hint = views(screen.window.decorView).filterIsInstance<HintView>().firstOrNull { it.isShown } ?: return
            // The close button is taken to be the first ImageView inside the hint that has a click
            // listener.
            click(views(hint).first { it is ImageView && it.hasOnClickListeners() })
            // Waits again so that the next hint, if there is one, has appeared before the check.
            settle(1000)
        }
    }

    /** Taps the main button of the dialog on top. */
    private fun confirmDialog() {
        val dialog = dialogs().last()
        // Dialogs with the app's own layout have a primary button id. Otherwise the platform
        // dialog's positive button, button1, is tapped.
        click(dialog.findViewById<View>(R.id.coop_dialog_primary_button) ?: dialog.findViewById(android.R.id.button1))
    }

    /** The member opens the In-store tab (the Scan & Pay tab in its in-store variant). */
    private fun openInStoreTab(): StartQrFragment {
        // Grants both permissions through the shadow application before the program starts.
        allowCameraAndLocation()
        // in_store_tab switches the Scan & Pay tab to its in-store variant, which has the
        // member-card button used by openMemberCard.
        defineSplit("in_store_tab", "on")
        signIn()
        launch()
        openTab(CoopDashboardTab.SCAN_PAY)
        return waitForFragment<StartQrFragment>()
    }

    private fun openMemberCard() {
        val start = openInStoreTab()
        click(start.binding.memberCardButton)
        waitForFragment<MemberCardFragment>()
    }

    @Test
    fun `MC-1 the member card shows the barcode of the member number`() {
        openMemberCard()
        // The member number must appear in exactly this grouping, with double spaces.
        waitForText("2  000012  345678")
    }

    @Test
    fun `MC-2 scanning the till's QR on the member card registers the purchase to the member`() {
        // Adds a till payment in a Kvickly store for the code scanned below.
        backend.paymentMember.tillPayment("p-1", 125f, "MQ697894283157", PaymentStoreInfo(RetailGroup.KVICKLY, "Kvickly Testby", 3))
        openMemberCard()
        scan("MQ697894283157")
        // The scan leaves the member card for the payment flow's own activity.
        waitUntil("the payment flow") { screen is PaymentFlowActivity }
        // With no way to pay in the app, the purchase is registered to the member and paid at the till.
        waitForText(string(R.string.payment_registered_message_member))
    }

    @Test
    fun `MC-2 a product barcode on the member card is refused`() {
        openMemberCard()
        // The hints, and then the membership dialog, must be closed before the product code is
        // scanned.
        closeHints()
        waitForText(string(R.string.membership_information_modal_button))
        confirmDialog()
        // An EAN-13 product code, which the member card's scanner refuses with the barcode error.
        scan("5700426101019", Symbology.EAN13_UPCA)
        waitForText(string(R.string.sp_barcode_error_title))
    }

    /** A signed-in member with the camera and location allowed opens the Scan & Pay tab. */
    private fun openScanPayTab() {
        allowCameraAndLocation()
        signIn()
        launch()
        openTab(CoopDashboardTab.SCAN_PAY)
        waitForFragment<StartQrFragment>()
        // Hints are closed after the tab shows, so every test that starts here scans with nothing
        // on top.
        closeHints()
    }

    @Test
    fun `SP-1 a check-in code is refused while Scan & Pay is not allowed for the member`() {
        openScanPayTab()
        // Unlike scanCheckInCode, this sets no features allowing self-scanning, so the check-in
        // code is refused as banned.
        scan("BB011400")
        waitForText(string(R.string.sp_user_banned_error_title))
    }

    @Test
    fun `SP-1 the scanner SDK refuses the app's licence key, so a code in front of the camera is not reported`() {
        openScanPayTab()
        val capture = barcodeCapture()
        // The Belritra capture's native context reports the licence as not valid.
        assertFalse(capture.context.nativeContext.status.isValid)
        val frame = FrameData(ImageBuffer(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        // Calls the recognition callback directly, as the camera would, with a QR holding the
        // check-in code used in the other tests.
        capture.onBarcodesRecognized(listOf(NativeBarcode("BB011400", Symbology.QR)), frame)
        settle(1000)
        // The app's listener, which pauses the capture on every code, heard nothing: no check-in, no refusal.
        assertTrue(capture.isEnabled)
        assertTrue(string(R.string.sp_user_banned_error_title) !in texts())
        waitForFragment<StartQrFragment>()
    }

    /** A member allowed Scan & Pay, with the camera allowed, scans the store's check-in QR on the Scan & Pay tab. */
    private fun scanCheckInCode() {
        // Allowing self-scanning before the tab opens sends the check-in code to the terms dialog
        // instead of the banned error of SP-1.
        backend.core.features = FeatureAvailability(selfScanningAllowed = true)
        openScanPayTab()
        scan("BB011400")
        waitForText(string(R.string.sp_terms_and_conditions_title))
        // Accepting the terms is what later appears as the SCAN consent on the backend.
        confirmDialog()
    }

    @Test
    fun `SP-1 SP-2 the store's check-in QR, once the terms are accepted, opens a basket in that store`() {
        // A Dankort for member 1234567 gives a way to pay. Without one, SP-2 shows that no basket
        // opens.
        backend.paymentMember.addCard(1234567, CreditCard(1, "4571000000001234", CardType.DANKORT, expiryMonth = 12, expiryYear = 2030))
        scanCheckInCode()
        waitForFragment<BasketOverviewFragment>()
        val basket = backend.scanPayBasket.baskets.values.single()
        // The single basket belongs to store 1400 and to the member, and accepting the terms
        // stored the SCAN consent for that member.
        assertEquals("1400", basket.store.id)
        assertEquals("1234567", basket.customerId)
        assertTrue(RemoteConsent("SCAN") in backend.consent.consents.getValue(1234567))
    }

    @Test
    fun `SP-2 without a way to pay no basket is opened`() {
        scanCheckInCode()
        waitForText(string(R.string.sp_missing_payment_methods_error_title))
        // The refusal comes before any basket exists on the backend.
        assertTrue(backend.scanPayBasket.baskets.isEmpty())
    }

    @Test
    fun `SP-1 an unknown code on the Scan & Pay tab is refused as no check-in code`() {
        backend.core.features = FeatureAvailability(selfScanningAllowed = true)
        openScanPayTab()
        scan("HELLO")
        waitForText(string(R.string.sp_invalid_check_in_code_error_title))
    }

    /** A member with a card checks in to the store and opens the basket's scanner page. */
    private fun openBasketScanner(): BasketOverviewFragment {
        backend.paymentMember.addCard(1234567, CreditCard(1, "4571000000001234", CardType.DANKORT, expiryMonth = 12, expiryYear = 2030))
        scanCheckInCode()
        // also opens the scanner page on the overview while still returning the overview for later
        // scans.
        return waitForFragment<BasketOverviewFragment>().also { openScannerPage(it) }
    }

    /** Scans a product on the basket's scanner page and goes back to the scanner page. */
    private fun scanProduct(overview: BasketOverviewFragment, ean: String, name: String) {
        scan(ean, Symbology.EAN13_UPCA)
        waitForText(name)
        // Going back to the scanner page after each product readies it for the next code, such as
        // the exit code.
        openScannerPage(overview)
    }

    @Test
    fun `SP-3 a product scanned in the store lands in the basket`() {
        openBasketScanner()
        scan("5700426101019", Symbology.EAN13_UPCA)
        waitForText("Letmælk 1 l")
        // The basket holds exactly one item, whose sku is the scanned EAN.
        assertEquals(listOf("5700426101019"), backend.scanPayBasket.baskets.values.single().items.map { it.sku })
    }

    @Test
    fun `SP-4 in the basket a product's quantity is raised, then the basket is cancelled`() {
        openBasketScanner()
        scan("5700426101019", Symbology.EAN13_UPCA)
        waitForText("Letmælk 1 l")
        val cart = waitForFragment<BasketContentFragment>()
        // The scanned product's row is selected and shows its quantity buttons (minus, plus).
        click(views(cart.binding.itemsList.getChildAt(0)).filter { it is ImageView && it.hasOnClickListeners() }.last())
        waitForText(string(R.string.sp_basket_item_quantity_label, 2))
        // Both the app's label and the backend must show 2, so the raise was sent to the backend
        // and not only drawn.
        assertEquals(2, backend.scanPayBasket.baskets.values.single().items.single().quantity)
        // The basket's icon view opens the cancel dialog, which is confirmed below.
        click(cart.binding.iconView)
        waitForText(string(R.string.sp_basket_cancel_title))
        confirmDialog()
        waitForFragment<StartQrFragment>()
        // Cancelling keeps the basket on the backend and only sets its state to CANCELLED.
        assertEquals(BasketState.CANCELLED, backend.scanPayBasket.baskets.values.single().state)
    }

    /** Types [pin] on the payment PIN's keypad. */
    private fun typePin(pin: String) {
        // single fails if no PIN keypad, or more than one, is shown.
        val pinView = views(screen.window.decorView).filterIsInstance<PinCodeView>().single { it.isShown }
        // Taps, in order, the key whose text is each digit.
        pin.forEach { digit -> click(views(pinView).first { it is TextView && it.text == digit.toString() }) }
    }

    @Test
    fun `SP-5 the exit QR checks the basket out and it is paid in the app with the card and the PIN`() {
        // The PIN is set on the backend for the member, and the digits typed later must match it
        // for the payment to go through.
        backend.paymentMember.pins["1234567"] = "1357"
        val overview = openBasketScanner()
        scanProduct(overview, "5700426101019", "Letmælk 1 l")
        scan("BB021400")
        // Pays with the Dankort that openBasketScanner added.
        swipeToPay("Dankort")
        waitUntil("the PIN keypad") { views(screen.window.decorView).any { it is PinCodeView && it.isShown } }
        typePin("1357")
        waitForFragment<SuccessFragment>()
        assertEquals(BasketState.PURCHASED, backend.scanPayBasket.baskets.values.single().state)
    }

    @Test
    fun `SP-3 a till's QR in the basket scanner is refused`() {
        openBasketScanner()
        scan("MQ697894283157")
        waitForText(string(R.string.sp_unexpected_kassen_code_error_title))
        // The refused till code leaves the basket empty.
        assertTrue(backend.scanPayBasket.baskets.values.single().items.isEmpty())
    }

    @Test
    fun `SP-5 checking out an empty basket is refused`() {
        openBasketScanner()
        scan("BB021400")
        waitForText(string(R.string.sp_check_out_empty_basket_error_title))
        // The refused checkout leaves the basket OPEN.
        assertEquals(BasketState.OPEN, backend.scanPayBasket.baskets.values.single().state)
    }

    @Test
    fun `SP-5 the exit QR of another store is refused`() {
        scanProduct(openBasketScanner(), "5700426101019", "Letmælk 1 l")
        scan("BB021500")
        waitForText(string(R.string.sp_check_out_store_mismatch_error_title))
        // Checking out with another store's exit code is refused, and the basket stays OPEN.
        assertEquals(BasketState.OPEN, backend.scanPayBasket.baskets.values.single().state)
    }

    @Test
    fun `SP-6 an age-restricted basket waits at the exit for the staff's age check, then goes on to payment`() {
        val overview = openBasketScanner()
        scan("5000289020602", Symbology.EAN13_UPCA)
        // The wine needs the age confirmation for 18, and the same text is then clicked to confirm
        // it.
        waitForText(string(R.string.sp_basket_age_disclaimer_confirm, 18))
        click(string(R.string.sp_basket_age_disclaimer_confirm, 18))
        waitForText("Rødvin")
        openScannerPage(overview)
        scan("BB021400")
        waitForFragment<VerificationFragment>()
        val basket = backend.scanPayBasket.baskets.values.single()
        // The screen must show the verification code the backend made for this basket. Either !!
        // fails the test if there is none.
        waitForText(string(R.string.sp_verification_code, basket.verification!!.code!!))
        // The test acts for the staff by passing the check on the backend, after which the app
        // goes on to payment by itself.
        backend.scanPayBasket.passVerification(basket.id)
        waitUntil("the swipe to pay") { views(screen.window.decorView).any { it is SwipeToPayButton && it.isShown } }
    }

    @Test
    fun `SP-7 the self-checkout terminal's QR takes its basket to the phone, which pays it when the terminal asks`() {
        defineSplit("self_checkout", "on")
        // The terminal's basket in store 1400 already holds the product before the member scans
        // its QR.
        val basket = backend.scanPayBasket.terminalBasket("1400", "5700426101019")
        backend.paymentMember.addCard(1234567, CreditCard(1, "4571000000001234", CardType.DANKORT, expiryMonth = 12, expiryYear = 2030))
        backend.core.features = FeatureAvailability(selfScanningAllowed = true)
        openScanPayTab()
        // The QR carries the basket's id, which ties the phone to that terminal basket.
        scan("member-app://qr/sc/${basket.id}")
        waitForText(string(R.string.sp_terms_and_conditions_title))
        confirmDialog()
        waitForFragment<SelfCheckoutBasketFragment>()
        // Once the terms are accepted, the terminal's basket has the member as its customer.
        assertEquals("1234567", backend.scanPayBasket.baskets.getValue(basket.id).customerId)
        backend.paymentMember.pins["1234567"] = "1357"
        // The terminal asks for payment through the backend, and the swipe button is then given up
        // to 20 seconds to show.
        backend.scanPayBasket.requestPayment(basket.id)
        swipeToPay("Dankort", 20_000)
        waitUntil("the PIN keypad") { views(screen.window.decorView).any { it is PinCodeView && it.isShown } }
        typePin("1357")
        waitUntil("the basket purchased") { backend.scanPayBasket.baskets.getValue(basket.id).state == BasketState.PURCHASED }
    }

    @Test
    fun `SP-8 the unmanned store's entry QR opens its door and starts the trip, its exit QR is refused while the basket is unpaid`() {
        defineSplit("ff_unmanned_store", "on")
        backend.paymentMember.addCard(1234567, CreditCard(1, "4571000000001234", CardType.DANKORT, expiryMonth = 12, expiryYear = 2030))
        backend.core.features = FeatureAvailability(selfScanningAllowed = true)
        openScanPayTab()
        scan("UNM:1400:ENTER|BB011400")
        waitForText(string(R.string.sp_ums_welcome_dialog_title))
        // One visitor is counted at store 1400 before the welcome dialog is even confirmed.
        assertEquals(1, backend.unMannedStore.visitors["1400"])
        confirmDialog()
        waitForText(string(R.string.sp_terms_and_conditions_title))
        confirmDialog()
        openScannerPage(waitForFragment<BasketOverviewFragment>())
        // Scans the exit code while the basket is still open and unpaid.
        scan("UNM:1400:LEAVE|")
        waitForText(string(R.string.sp_ums_unfinished_sp_session_dialog_title))
        // The refused exit leaves the visitor count at 1.
        assertEquals(1, backend.unMannedStore.visitors["1400"])
    }

    @Test
    fun `SP-8 a switched-off door of an unmanned store is refused with the error message and no visit`() {
        defineSplit("ff_unmanned_store", "on")
        backend.core.features = FeatureAvailability(selfScanningAllowed = true)
        openScanPayTab()
        // This door is switched off, so the generic error shows and no visitor is counted for
        // store 1401.
        scan("UNM:1401:ENTER|BB011401")
        waitForText(string(R.string.error_generic_data_load_title))
        assertEquals(null, backend.unMannedStore.visitors["1401"])
        // check throws IllegalStateException if the welcome title is shown, which fails the test
        // just as an assertion would.
        check(string(R.string.sp_ums_welcome_dialog_title) !in texts())
    }

    @Test
    fun `SP-10 with several scanners allowed the member switches the scanner engine from ML Kit to the mock and to Belritra`() {
        // multiple_scanners shows the scanner selector, and mock_scanner adds the mock engine as
        // one of its choices.
        defineSplit("multiple_scanners", "on")
        defineSplit("mock_scanner", "on")
        openScanPayTab()
        val selector = waitForFragment<StartQrFragment>().binding.multipleScannerBinding
        // ML Kit, the first choice, is selected from the start and draws its camera preview.
        assertTrue(selector.radioFirst.isChecked)
        assertTrue(views(screen.window.decorView).any { it is CameraPreview })
        click(selector.radioSecond)
        // The mock engine's Check-In button gives the same banned error as the check-in code,
        // because self-scanning is not allowed in this test.
        click("Check-In")
        waitForText(string(R.string.sp_user_banned_error_title))
        confirmDialog()
        // With the third choice, Belritra, the check-in code is scanned and is again refused as
        // banned.
        click(selector.radioThird)
        scan("BB011400")
        waitForText(string(R.string.sp_user_banned_error_title))
    }
}
