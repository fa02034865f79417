package dk.meldenia.coopplus.prime

import android.widget.Button
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.prime.foodaccount.topup.TopUpFragment
import dk.meldenia.coopplus.prime.onboarding.pin.PrimePinCodeFragment
import dk.meldenia.coopplus.prime.overview.PrimeMainFragment
import dk.meldenia.coopplus.prime.topup.data.EMoneyStatus
import org.junit.Test

// Issue 13: Prime and the food account (PR-1..9), from the program's start.
class PrimeJobsTest : AppStart() {

    /** PR-6: the top-up link with an active food account opens the top-up at its default amount; Top up asks for the payment PIN. */
    @Test fun `PR-6 a top-up opens at the default amount and asks for the PIN`() {
        backend.topUp.account(1234567).status = EMoneyStatus.ACTIVE
        signIn(); launch()
        openLink("coop://TopUpBoost")
        val topUp = waitForFragment<TopUpFragment>()
        waitForText("1.000,00 kr.")
        // The confirm button is the screen's first button (the other is the credit card action).
        click(views(topUp.requireView()).first { it is Button })
        waitForFragment<PrimePinCodeFragment>()
        waitForText("Plus pincode")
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
