package dk.meldenia.coopplus.prime

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.prime.details.PrimeBenefitDetailsFragment
import dk.meldenia.coopplus.prime.data.PrimeStatus
import dk.meldenia.coopplus.prime.foodaccount.topup.TopUpFragment
import dk.meldenia.coopplus.prime.onboarding.confirmation.PrimeConfirmationFragment
import dk.meldenia.coopplus.prime.onboarding.confirmation.PrimeConfirmationPresenter
import dk.meldenia.coopplus.prime.onboarding.selector.PrimeChangeSubscriptionFragment
import dk.meldenia.coopplus.prime.onboarding.pin.PrimePinCodeFragment
import dk.meldenia.coopplus.prime.overview.PrimeMainFragment
import dk.meldenia.coopplus.prime.topup.data.EMoneyStatus
import dk.meldenia.coopplus.core.features.FeatureAvailability
import dk.meldenia.coopplus.prime.foodaccount.credit.CreditFragment
import dk.meldenia.coopplus.prime.foodaccount.history.TransactionDetailsFragment
import dk.meldenia.coopplus.prime.foodaccount.history.TransactionsFragment
import dk.meldenia.coopplus.prime.overview.contact.PrimeContactFragment
import dk.meldenia.coopplus.prime.topup.data.TransactionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import android.webkit.WebView
import dk.meldenia.coopplus.payment.data.card.CardType
import dk.meldenia.coopplus.payment.data.card.CreditCard
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountWizardFragment
import dk.meldenia.coopplus.prime.foodaccount.wizard.verification.ContactDetailsFragment
import dk.meldenia.coopplus.prime.foodaccount.wizard.verification.NemIdEnrollmentFragment
import android.view.MotionEvent
import dk.meldenia.coopplus.blobs.BlobView
import dk.meldenia.coopplus.prime.onboarding.PrimeIntroFragment
import dk.meldenia.coopplus.prime.onboarding.benefits.PrimeAllBenefitsFragment
import dk.meldenia.coopplus.prime.data.PrimeSubscription
import org.threeten.bp.Instant
import org.robolectric.Shadows.shadowOf
import dk.meldenia.coopplus.bonus.data.coop.BonusByType
import dk.meldenia.coopplus.bonus.data.coop.BonusType
import dk.meldenia.coopplus.core.model.money.Amount
import dk.meldenia.coopplus.receipts.data.coop.ReceiptDto
import dk.meldenia.coopplus.receipts.detail.ReceiptDetailsFragment
import dk.meldenia.coopplus.stubs.backend.MemberBonusEndpoints
import org.threeten.bp.LocalDateTime

// Prime and the food account (PR-1..9), from the program's start.
// At a phone's size, as the screens are drawn for a member (Robolectric's default screen is smaller).
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class PrimeJobsTest : AppStart() {

    /** The location is allowed: the home page's location prompt, unanswered, would hold every later dialog back. */
    override val allowed = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION)

    /** Types [pin] on the Prime PIN keypad (its keys have the ids pin_keypad_0..9). */
    private fun typePin(pin: String) =
        pin.forEach { digit -> click(screen.findViewById<View>(app.resources.getIdentifier("pin_keypad_$digit", "id", app.packageName))) }

    /** Taps the view beside [text] that takes the clicks (a card's container, the terms tick): a sibling of the text. */
    private fun clickBeside(text: String) {
        val label = views(screen.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }
        val parent = label.parent as ViewGroup
        click((0 until parent.childCount).map { parent.getChildAt(it) }.first { it.hasOnClickListeners() })
    }

    /** Opens the Prime account's menu (the toolbar's more button) and taps [item] in it. */
    private fun openPrimeMenu(item: String) {
        openLink("coop://PrimeAccount")
        val main = waitForFragment<PrimeMainFragment>()
        click(main.requireView().findViewById<View>(dk.meldenia.coopplus.R.id.toolbar_more_button))
        val menu = shadowOf(app).latestPopupWindow.contentView
        waitUntil("the menu's $item") { views(menu).any { it is TextView && it.text.toString() == item } }
        click(views(menu).first { it is TextView && it.text.toString() == item }.parent as View)
    }

    /** The member's Dankort on file, which top-ups charge ([expired] or not). */
    private fun cardOnFile(expired: Boolean = false) =
        backend.paymentMember.addCard(1234567, CreditCard(1, "4571000000001234", CardType.DANKORT, expired, 12, 2030))

    /** The confirmation's button. */
    private fun confirmButton() = views(screen.window.decorView).first { it is Button && it.isShown && it.text == string(dk.meldenia.coopplus.R.string.prime_confirmation_button) }

    /** From the Prime account, Register Plus, the first extra benefit chosen at the preset amount, Continue: the confirmation. */
    private fun chooseSubscription() {
        openLink("coop://PrimeAccount")
        // The manual top-up text shows once the subscription status is read (Register Plus shows before and does nothing then).
        waitForText("Balance text manual")
        click("Register Plus")
        waitForFragment<PrimeChangeSubscriptionFragment>()
        waitForText("Requires at least 1.000 kr.")
        click("Frugt og grønt")
        click("Continue")
        waitForFragment<PrimeConfirmationFragment>()
        waitForText("Selected")
    }

    /** PR-1: with a food account and no subscription, the home Prime blob opens the intro; Continue shows all benefits, whose button starts the subscription choice. */
    @Test fun `PR-1 the Prime intro leads through all benefits to the subscription choice`() {
        backend.core.features = FeatureAvailability(topUpAllowed = true)
        backend.topUp.account(1234567).status = EMoneyStatus.ACTIVE
        signIn(); launch()
        val card = android.graphics.Rect()
        var blob: BlobView? = null
        waitUntil("the Prime blob") {
            blob = views(screen.window.decorView).filterIsInstance<BlobView>().firstOrNull { views(it).any { v -> v is TextView && v.text == "Balance subtitle Plus" } }
            blob?.findViewById<View>(dk.meldenia.coopplus.R.id.blob_card)?.getGlobalVisibleRect(card) == true
        }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) blob!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, card.exactCenterX(), card.exactCenterY(), 0))
        val intro = waitForFragment<PrimeIntroFragment>()
        settle(1000) // the intro binds its view model (and the button its listener) after it resumes
        click(intro.binding.primaryButton)
        val benefits = waitForFragment<PrimeAllBenefitsFragment>()
        waitForText("Frugt og grønt")
        click(benefits.binding.nextButton)
        waitForFragment<PrimeChangeSubscriptionFragment>()
        waitForText("Requires at least 1.000 kr.")
    }

    /** PR-2: a new subscription is chosen, confirmed with the terms ticked and the PIN, and is active. */
    @Test fun `PR-2 a Prime subscription is chosen, confirmed and made with the PIN`() {
        backend.topUp.account(1234567).status = EMoneyStatus.ACTIVE
        backend.paymentMember.pins["1234567"] = "1357"
        cardOnFile()
        signIn(); launch()
        chooseSubscription()
        // The confirmation reads the food account itself; a confirm before it knows the account is active opens the
        // food-account wizard.
        val confirmation = waitForFragment<PrimeConfirmationFragment>().viewModel
        waitUntil("the confirmation's active food account") {
            PrimeConfirmationPresenter::class.java.getDeclaredField("hasFoodAccount").apply { isAccessible = true }.getBoolean(confirmation)
        }
        clickBeside("I accept the terms of the subscription.")
        click(confirmButton())
        click("Confirm")
        waitForFragment<PrimePinCodeFragment>()
        typePin("1357")
        waitForText("Success create subscription")
        assertEquals(PrimeStatus.ACTIVE, backend.prime.subscription(1234567).status)
        assertEquals(500f, backend.topUp.balanceOf(1234567))
    }

    /** PR-2 (§3): confirming without the terms ticked asks for them, and no subscription is made. */
    @Test fun `PR-2 without the terms ticked the subscription is not confirmed`() {
        signIn(); launch()
        chooseSubscription()
        click(confirmButton())
        waitForText("Confirmation missing terms accept.")
        click("OK")
        assertTrue(fragments().any { it is PrimeConfirmationFragment })
        assertEquals(PrimeStatus.NOT_FOUND, backend.prime.subscription(1234567).status)
    }

    /** PR-3: an active subscription whose top-up was declined shows the processing error; Try transfer now with the PIN tops up and clears it. */
    @Test fun `PR-3 a declined subscription payment is retried with the PIN`() {
        backend.topUp.account(1234567).status = EMoneyStatus.ACTIVE
        backend.paymentMember.pins["1234567"] = "1357"
        cardOnFile()
        backend.prime.subscription(1234567).apply {
            status = PrimeStatus.ACTIVE
            subscription = PrimeSubscription(500f, Instant.now(), 500f, "DeclinedTopUp", emptyList())
        }
        signIn(); launch()
        openLink("coop://PrimeAccount")
        waitForText("Processing error")
        click("Try transfer now")
        waitForFragment<PrimePinCodeFragment>()
        typePin("1357")
        waitForText("Success manual top-up")
        assertEquals(500f, backend.topUp.balanceOf(1234567))
        assertEquals(null, backend.prime.subscription(1234567).subscription?.error)
    }

    /** PR-4: a benefit on the Benefits tab opens its details, with what it needs. */
    @Test fun `PR-4 a benefit opens its details`() {
        signIn(); launch()
        openLink("coop://PrimeBenefits")
        waitForText("Frugt og grønt")
        clickBeside("Frugt og grønt")
        waitForFragment<PrimeBenefitDetailsFragment>()
        waitForText("Frugt og grønt hver måned.")
        waitForText("Available from 500 kr. a month")
    }

    /** PR-4: the basic plan's row in the subscription choice opens the basic overview, which lists its benefits. */
    @Test fun `PR-4 the basic plan's overview lists its benefits`() {
        signIn(); launch()
        openLink("coop://PrimeAccount")
        waitForText("Balance text manual")
        click("Register Plus")
        waitForFragment<PrimeChangeSubscriptionFragment>()
        waitForText("Madkonto")
        clickBeside("Madkonto")
        waitForFragment<dk.meldenia.coopplus.prime.details.basic.PrimeBasicOverviewFragment>()
        waitForText("Bonus på alt")
    }

    /** Without a food account (the PIN set, [expired] or not the card on file), a confirmed subscription opens the food-account wizard. */
    private fun openFoodAccountWizard(expired: Boolean = false) {
        backend.paymentMember.pins["1234567"] = "1357"
        cardOnFile(expired)
        signIn(); launch()
        chooseSubscription()
        clickBeside("I accept the terms of the subscription.")
        click(confirmButton())
        click("Confirm")
        waitForFragment<FoodAccountWizardFragment>()
    }

    /**
     * In the food-account wizard, the contact-details step reads the full profile, which asks for the HIGH sign-in. Fills
     * in [phone] and an e-mail, ticks both terms (bank terms: logoView, contact-info terms: infoIconView), taps Continue.
     */
    private fun submitContactDetails(phone: String) {
        openFoodAccountWizard()
        waitForText("Step three")
        click("Step three")
        signInOnRenewalPage()
        val contact = waitForFragment<ContactDetailsFragment>().binding
        settle(1000) // the profile's phone and e-mail are read into the fields first
        contact.phoneEditText.setText(phone)
        contact.emailEditText.setText("medlem@example.com")
        click(contact.logoView)
        click(contact.infoIconView)
        click(contact.continueButton)
    }

    /** PR-5: the wizard's contact details are saved with the top-up consent, then NemID's sign-in opens the food account. */
    @Test fun `PR-5 the food account is set up with the contact details and NemID`() {
        submitContactDetails("20123456")
        waitUntil("the consent given") { backend.topUp.account(1234567).consentGiven }
        assertEquals("20123456", backend.profile.profile(1234567).get("mobilePhoneNumber").asString)
        waitForFragment<FoodAccountWizardFragment>()
        click("Step four")
        val web = views(waitForFragment<NemIdEnrollmentFragment>().requireView()).filterIsInstance<WebView>().first()
        waitUntil("the NemID page") { shadowOf(web).lastLoadedUrl?.endsWith("/emoney/enrollment/nemid") == true }
        // NemID's sign-in link, followed as the web view would: its redirect is the callback to the app.
        val signIn = okhttp3.Request.Builder().url(shadowOf(web).lastLoadedUrl + "/done").build()
        val callback = okhttp3.OkHttpClient.Builder().followRedirects(false).build().newCall(signIn).execute().use { it.header("Location")!! }
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, callback)
        waitForText("Success create food account")
        assertEquals(EMoneyStatus.ACTIVE, backend.topUp.account(1234567).status)
    }

    /** PR-5 (§3): a mobile number with +45 is refused with the missing-phone alert; nothing is saved and no consent given. */
    @Test fun `PR-5 a mobile number with +45 is refused`() {
        submitContactDetails("+4520123456")
        waitForText(string(dk.meldenia.coopplus.R.string.error_member_missing_field_phone_body))
        assertTrue(fragments().any { it is ContactDetailsFragment && it.isResumed })
        assertEquals(null, backend.profile.profile(1234567).get("mobilePhoneNumber")?.takeUnless { it.isJsonNull })
        assertEquals(false, backend.topUp.account(1234567).consentGiven)
    }

    /** PR-5 (blocked card): with only an expired card on file the wizard shows the card-expired dialog; closing it returns to the Prime account. */
    @Test fun `PR-5 an expired card stops the wizard`() {
        openFoodAccountWizard(expired = true)
        waitForText("Card expired.")
        click("Card expired secondary")
        waitUntil("the Prime account") { fragments().any { it is PrimeMainFragment && it.isResumed } }
    }

    /** With an active food account, the top-up link opens the top-up at its default amount; Top up asks for the payment PIN, typed. */
    private fun topUpWithPin() {
        backend.topUp.account(1234567).status = EMoneyStatus.ACTIVE
        backend.paymentMember.pins["1234567"] = "1357"
        signIn(); launch()
        openLink("coop://TopUpBoost")
        val topUp = waitForFragment<TopUpFragment>()
        waitForText("1.000,00 kr.")
        // The confirm button is the screen's first button (the other is the credit card action).
        click(views(topUp.requireView()).first { it is Button })
        waitForFragment<PrimePinCodeFragment>()
        waitForText("Plus pincode")
        typePin("1357")
    }

    /** PR-6: the top-up link with an active food account opens the top-up at its default amount; Top up asks for the payment PIN and tops up. */
    @Test fun `PR-6 a top-up opens at the default amount and the PIN tops up the food account`() {
        cardOnFile()
        topUpWithPin()
        waitForText("Success manual top-up")
        assertEquals(1000f, backend.topUp.balanceOf(1234567))
        assertEquals("XXXX XXXX XXXX 1234", backend.topUp.account(1234567).statements.single().from)
    }

    /** PR-6 (§3): without a card on file the top-up is refused with the card-not-found error and the balance stays. */
    @Test fun `PR-6 without a card on file the top-up is refused`() {
        topUpWithPin()
        waitForText(string(dk.meldenia.coopplus.R.string.error_payment_card_not_found_title))
        assertEquals(0f, backend.topUp.balanceOf(1234567))
    }

    /** PR-6 (§3 gate): the top-up link without a food account shows the "No food account" alert; Cancel closes Prime. */
    @Test fun `PR-6 without a food account the top-up alerts and Prime closes`() {
        signIn(); launch()
        openLink("coop://TopUpBoost")
        waitForText("No food account")
        click("Cancel")
        waitUntil("Prime closed") { fragments().none { it is PrimeMainFragment } }
    }

    /** PR-7: the credit link (Prime account on, top-ups allowed) offers the credit; taking it with the PIN raises the balance. */
    @Test fun `PR-7 food-account credit is taken with the PIN`() {
        defineSplit("prime_account", "on")
        backend.core.features = FeatureAvailability(topUpAllowed = true)
        backend.topUp.account(1234567).status = EMoneyStatus.ACTIVE
        backend.paymentMember.pins["1234567"] = "1357"
        signIn(); launch()
        openLink("coop://TopUpCredit")
        waitForFragment<CreditFragment>()
        waitForText("500,00 kr. credit available")
        click("Use 500,00 kr. credit")
        waitForFragment<PrimePinCodeFragment>()
        typePin("1357")
        waitForText("Success request credit")
        assertEquals(500f, backend.topUp.balanceOf(1234567))
        assertNotNull(backend.topUp.account(1234567).credit)
    }

    /** PR-8: the menu's Transactions lists the food account's statements; one opens with its details. */
    @Test fun `PR-8 the food-account transactions list and one statement's details`() {
        backend.topUp.account(1234567).status = EMoneyStatus.ACTIVE
        backend.topUp.book(1234567, 250f, TransactionType.TOP_UP, "Optankning", "Dankort 1234", "Madkonto")
        signIn(); launch()
        openPrimeMenu("Transactions")
        waitForFragment<TransactionsFragment>()
        waitForText("Optankning")
        click("Optankning")
        waitForFragment<TransactionDetailsFragment>()
        waitForText("Dankort 1234")
        waitForText("Madkonto")
    }

    /** PR-8: a purchase paid from the food account is listed as a payment, which opens the purchase's receipt (by its order code). */
    @Test fun `PR-8 a food-account payment opens the purchase's receipt`() {
        backend.topUp.account(1234567).apply { status = EMoneyStatus.ACTIVE; balance = 500f }
        backend.memberBonus.addPurchase(1234567, MemberBonusEndpoints.Purchase(
            ReceiptDto("r-9", LocalDateTime.now(), 125f, "Kvickly Testby"), BonusByType(BonusType.FIXED, Amount("DKK", 1f)), fromFoodAccount = true
        ))
        signIn(); launch()
        openPrimeMenu("Transactions")
        waitForFragment<TransactionsFragment>()
        waitForText("Kvickly Testby")
        click("Kvickly Testby")
        val webView = views(waitForFragment<ReceiptDetailsFragment>().requireView()).filterIsInstance<WebView>().first()
        waitUntil("the receipt's page") { shadowOf(webView).lastLoadedUrl?.endsWith("/1234567/receipts/r-9") == true }
    }

    /** PR-9: the menu's Contact us opens the contact screen: its button opens the contact form in the browser, its text dials support. */
    @Test fun `PR-9 contact support opens the contact form and dials the support number`() {
        installBrowser()
        signIn(); launch()
        openPrimeMenu("Contact us")
        val contact = waitForFragment<PrimeContactFragment>().requireView() as ViewGroup
        click(contact.getChildAt(2))
        assertEquals("https://system.etrack1.com/formbuilder/ContactForm.aspx?fid=YOUR_FORM_ID", outside.last().dataString)
        click(contact.getChildAt(1))
        assertEquals(android.content.Intent.ACTION_DIAL, outside.last().action)
        assertEquals("tel:+4512345678", outside.last().dataString)
    }
}
