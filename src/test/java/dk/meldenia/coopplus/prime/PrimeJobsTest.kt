package dk.meldenia.coopplus.prime

import android.view.View
import android.widget.Button
import android.widget.TextView
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.prime.details.PrimeBenefitDetailsFragment
import dk.meldenia.coopplus.prime.foodaccount.topup.TopUpFragment
import dk.meldenia.coopplus.prime.onboarding.pin.PrimePinCodeFragment
import dk.meldenia.coopplus.prime.overview.PrimeMainFragment
import dk.meldenia.coopplus.prime.topup.data.EMoneyStatus
import org.junit.Assert.assertEquals
import org.junit.Test

// Issue 13: Prime and the food account (PR-1..9), from the program's start.
class PrimeJobsTest : AppStart() {

    /** Types [pin] on the Prime PIN keypad (its keys have the ids pin_keypad_0..9). */
    private fun typePin(pin: String) =
        pin.forEach { digit -> click(screen.findViewById<View>(app.resources.getIdentifier("pin_keypad_$digit", "id", app.packageName))) }

    /** Taps the card that shows [text]: the card's click target is a sibling of its texts. */
    private fun clickCard(text: String) {
        val label = views(screen.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }
        click(views(label.parent as View).first { it.hasOnClickListeners() })
    }

    /** PR-4: a benefit on the Benefits tab opens its details, with what it needs. */
    @Test fun `PR-4 a benefit opens its details`() {
        signIn(); launch()
        openLink("coop://PrimeBenefits")
        waitForText("Frugt og grønt")
        clickCard("Frugt og grønt")
        waitForFragment<PrimeBenefitDetailsFragment>()
        waitForText("Frugt og grønt hver måned.")
        waitForText("Available from 500 kr. a month")
    }

    /** PR-6: the top-up link with an active food account opens the top-up at its default amount; Top up asks for the payment PIN and tops up. */
    @Test fun `PR-6 a top-up opens at the default amount and the PIN tops up the food account`() {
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
        waitForText("Success manual top-up")
        assertEquals(1000f, backend.topUp.balanceOf(1234567))
    }

    /** PR-6 (§3 gate): the top-up link without a food account shows the "No food account" alert; Cancel closes Prime. */
    @Test fun `PR-6 without a food account the top-up alerts and Prime closes`() {
        signIn(); launch()
        openLink("coop://TopUpBoost")
        waitForText("No food account")
        click("Cancel")
        waitUntil("Prime closed") { fragments().none { it is PrimeMainFragment } }
    }
}
