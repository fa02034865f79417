package dk.meldenia.coopplus.payment

import android.Manifest
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.features.FeatureAvailability
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import dk.meldenia.coopplus.payment.data.card.CardType
import dk.meldenia.coopplus.payment.data.card.CreditCard
import dk.meldenia.coopplus.paymentsettings.overview.PaymentSettingsFragment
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
}
