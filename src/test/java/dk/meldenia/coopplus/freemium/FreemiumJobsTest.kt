/*
 * Drives the FREEMIUM upgrade wizard from the app's start at a phone-sized screen. openWizard
 * signs in, reaches the wizard through the blocked payment settings and returns its binding.
 * payFee goes on through the sign-up page, whose WebView is made to report completion, and pays
 * the fee by swipe and PIN. Each test then checks the URL a WebView loaded or what the stubbed
 * backend recorded.
 */
package dk.meldenia.coopplus.freemium

import android.webkit.WebView
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.ui.WizardStepState
import dk.meldenia.coopplus.freemium.conversion.MembershipConversionFragment
import dk.meldenia.coopplus.freemium.payment.MembershipPaymentFragment
import dk.meldenia.coopplus.freemium.databinding.FreemiumWizardScreenBindingBase
import dk.meldenia.coopplus.freemium.wizard.FreemiumWizardFaqFragment
import dk.meldenia.coopplus.payment.data.card.CardType
import dk.meldenia.coopplus.payment.data.card.CreditCard
import io.brivafen.mvvm.ViewModelFragment
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// Freemium -> member conversion (FREE-1..3), from the program's start.
// At a phone's size, as the screens are drawn for a member (Robolectric's default screen is smaller).
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class FreemiumJobsTest : AppStart() {

    /** The location is allowed: the home page's location prompt, unanswered, would hold every later dialog back. */
    override val allowed = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION)

    /** A FREEMIUM login opens the upgrade wizard from the More menu's blocked payment settings. */
    private fun openWizard(): FreemiumWizardScreenBindingBase {
        // The FRE scheme signs in as a FREEMIUM user, whose payment settings are blocked.
        signIn(scheme = "FRE")
        launch()
        openFromMenu(R.string.menu_payment_settings, last = false)
        click(string(R.string.more_menu_blocked_cta))
        // The wizard is ready once the backend holds a receipt for FreemiumConversion; FREE-2
        // later checks that the fee was paid for that receipt.
        waitUntil("the wizard's receipt id") { "FreemiumConversion" in backend.posReceipts.receipts.values }
        settle()
        // The wizard is found by simple class name; first() ends the test with an exception if no
        // such fragment is attached.
        val wizard = fragments().first { it.javaClass.simpleName == "FreemiumWizardFragment" }
        return (wizard as ViewModelFragment<*, *>).binding as FreemiumWizardScreenBindingBase
    }

    private fun page(fragment: androidx.fragment.app.Fragment) =
        shadowOf(views(fragment.requireView()).filterIsInstance<WebView>().first())

    @Test
    fun `FREE-1 with a PIN and an active card the wizard opens the membership sign-up`() {
        // A PIN and a card for member 1234567 let the wizard open its membership step, which the
        // check below demands before step three is tapped.
        backend.paymentMember.pins["1234567"] = "1357"
        backend.paymentMember.addCard(1234567, CreditCard(1, "4571000000001234", CardType.DANKORT, expiryMonth = 12, expiryYear = 2030))
        val wizard = openWizard()
        check(wizard.stepThree.tag == WizardStepState.ACTIVE) { "The membership step is not open: ${wizard.stepThree.tag}" }
        click("Wizard step 3")

        val page = page(waitForFragment<MembershipConversionFragment>())
        waitUntil("the conversion page") { page.lastLoadedUrl?.contains("/freemium-conversion/adresse?") == true }
        // The sign-up URL must end with the signed-in member's number.
        check(page.lastLoadedUrl.endsWith("membershipnumber=1234567")) { page.lastLoadedUrl }
    }

    @Test
    fun `FREE-3 the wizard's help opens the membership FAQ`() {
        click(openWizard().actionView)

        val page = page(waitForFragment<FreemiumWizardFaqFragment>())
        waitUntil("the FAQ page") { page.lastLoadedUrl?.endsWith("/hvorfor-koster-det-200-kroner-at-blive-medlem/") == true }
    }

    /** After the sign-up, the membership fee paid with the card and the PIN. */
    private fun payFee() {
        backend.paymentMember.pins["1234567"] = "1357"
        backend.paymentMember.addCard(1234567, CreditCard(1, "4571000000001234", CardType.DANKORT, expiryMonth = 12, expiryYear = 2030))
        openWizard()
        click("Wizard step 3")
        val signUp = views(waitForFragment<MembershipConversionFragment>().requireView()).filterIsInstance<WebView>().first()
        // The sign-up site sends the app back with the order once the member's details are in, as its page does.
        shadowOf(signUp).webViewClient.shouldOverrideUrlLoading(signUp, "coopauth://callback?conversioncomplete=1&orderGuid=order-7")
        // Waits until the wizard is resumed again before it is settled and step four is tapped, so
        // the taps reach the wizard and not the sign-up screen.
        waitUntil("the wizard") { fragments().any { it.javaClass.simpleName == "FreemiumWizardFragment" && it.isResumed } }
        settle()
        click("Wizard step 4")
        // The swipe starts the payment; the PIN dialog is awaited before the digits 1357, matching
        // the PIN set above, are tapped.
        swipeToPay()
        waitForText(string(R.string.payment_insert_pin_title))
        "1357".forEach { click(it.toString()) }
        // Done once the backend records a membership payment, which the FREE-2 tests then read.
        waitUntil("the fee paid") { backend.payment.memberships.isNotEmpty() }
    }

    @Test
    fun `FREE-2 after the sign-up the membership fee is paid with the card and the PIN, and its confirmation page opens`() {
        payFee()
        // single() also demands that exactly one fee was paid; each entry maps a receipt id to its
        // transaction id.
        val (receipt, transaction) = backend.payment.memberships.entries.single()
        check(backend.posReceipts.receipts[receipt] == "FreemiumConversion") { "Paid for an unknown receipt $receipt" }
        val page = page(waitForFragment<MembershipPaymentFragment>())
        waitUntil("the confirmation page") { page.lastLoadedUrl?.contains("/freemium-conversion/bekraeftelse?") == true }
        // The confirmation URL ends with the order guid from the sign-up callback, then the
        // transaction id and then the receipt id.
        check(page.lastLoadedUrl.endsWith("&orderGuid=order-7&transactionId=$transaction&receiptId=$receipt")) { page.lastLoadedUrl }
    }

    @Test
    fun `FREE-2 a membership fee answered without its transaction id shows as paid`() {
        // The backend now answers the fee without a transaction id; the app must still show the
        // payment as complete and no error dialog.
        backend.payment.membershipTransactionId = false
        payFee()
        waitForText(string(R.string.payment_complete_body))
        check(dialogs().isEmpty()) { "An error shown for the paid fee: ${texts()}" }
    }
}
