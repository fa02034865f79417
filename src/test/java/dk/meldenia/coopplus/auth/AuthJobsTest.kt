package dk.meldenia.coopplus.auth

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.core.os.bundleOf
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.PlayServicesStandIn
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.auth.data.AuthWebService
import dk.meldenia.coopplus.auth.login.LoginFragment
import dk.meldenia.coopplus.auth.login.LoginViewModel
import dk.meldenia.coopplus.auth.loginoverview.LoginOverviewActivity
import dk.meldenia.coopplus.auth.signup.SignUpActivity
import dk.meldenia.coopplus.auth.signup.SignUpCompletedActivity
import dk.meldenia.coopplus.core.auth.PkceGenerator
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.features.FeatureAvailability
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import dk.meldenia.coopplus.dashboard.DashboardActivity
import dk.meldenia.coopplus.devicebinding.ui.DeviceBindingFragment
import dk.meldenia.coopplus.devicebinding.ui.SuccessFragment
import dk.meldenia.coopplus.payment.data.card.CardType
import dk.meldenia.coopplus.payment.data.card.CreditCard
import dk.meldenia.coopplus.paymentsettings.overview.PaymentSettingsFragment
import dk.meldenia.coopplus.stubs.backend.AuthEndpoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// Sign-in and session (AUTH-1, AUTH-2, AUTH-3, AUTH-4, AUTH-6) and device binding (DB-1, DB-2), from the program's start.
class AuthJobsTest : AppStart() {

    /**
     * The login behind the device check while the browser shows the sign-in page: it gets back what it keeps
     * for that time (LoginViewModel.saveState: authorizing, with the page's PKCE verifier and nonce), as when
     * Android recreates the screen meanwhile. Returns the sign-in page the login opened with them.
     */
    private fun loginWaitsForBrowser(): String {
        val verifier = PkceGenerator.createCodeVerifier()
        val nonce = PkceGenerator.createState()
        val authorizing = Class.forName(LoginViewModel::class.java.name + "\$ProcessState").enumConstants.first { it.toString() == "AUTHORIZING" }
        waitForFragment<LoginFragment>().viewModel.restoreState(
            bundleOf("key_state" to authorizing, "key_code_challenge" to verifier, "key_nonce_challenge" to nonce))
        return AuthWebService.buildAuthorizeUri(SecurityLevel.LOW, verifier, nonce, true, 0L, null).toString()
    }

    /** A page sends the web view to [url]: the web view asks its client, and loads what the client leaves to it. */
    private fun webViewGoesTo(webView: WebView, url: String) {
        val client = shadowOf(webView).webViewClient
        if (!client.shouldOverrideUrlLoading(webView, url)) client.onPageStarted(webView, url, null)
        settle()
    }

    /** The browser opens the app's link the sign-in page redirected to; the system hands it to the (singleTask) login. */
    private fun browserReturns(link: String) {
        app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        settle()
    }

    @Test
    fun `AUTH-1 without Play services the login stops at the integrity check`() {
        launch()
        click(waitForFragment<LoginFragment>().binding.secondaryButton)

        waitUntil("the Play services dialog") { string(R.string.common_google_play_services_install_title) in texts() }
        assertTrue(outside.none { it.action == Intent.ACTION_VIEW })
    }

    @Test
    fun `AUTH-1 with Play services the device check's attestation, which refuses, stops the login`() {
        PlayServicesStandIn.install(app)
        launch()
        click(waitForFragment<LoginFragment>().binding.secondaryButton)

        waitUntil("the device error") { string(R.string.error_rooted_device_detected_body) in texts() }
        assertTrue(outside.none { it.action == Intent.ACTION_VIEW })
    }

    @Test
    fun `AUTH-1 a member logs in in the browser, accepts the app terms and reaches the dashboard`() {
        backend.auth.pageMember = backend.auth.addMember(AuthEndpoints.Member(1234567))
        launch()

        browserReturns(browse(loginWaitsForBrowser()))
        waitUntil("the app terms") { string(R.string.login_disclaimer_title) in texts() }
        click(string(R.string.button_ok))

        waitUntil("the dashboard") { screen is DashboardActivity }
        assertTrue(1234567L in backend.mobileAppConsent.consentGiven)
    }

    @Test
    fun `AUTH-1 a wrong code, an account that must change its password and a member of another region give their errors`() {
        launch()
        loginWaitsForBrowser()
        browserReturns("coopauth://callback?code=nonsense")
        waitUntil("the login error") { string(R.string.error_login_title) in texts() }
        pressBack()

        backend.auth.pageMember = backend.auth.addMember(AuthEndpoints.Member(1234567, passwordMustBeChanged = true))
        browserReturns(browse(loginWaitsForBrowser()))
        waitUntil("the activation dialog") { string(R.string.login_profile_needs_activation_dialog_title) in texts() }
        click(string(R.string.button_ok))

        backend.auth.pageMember = backend.auth.addMember(AuthEndpoints.Member(7654321, loyaltyScheme = "KNB"))
        browserReturns(browse(loginWaitsForBrowser()))
        waitUntil("the region error") { string(R.string.restricted_region_title) in texts() }
        assertTrue(screen is LoginOverviewActivity)
        assertEquals(false, app.authenticationManager.isSessionValid())
    }

    @Test
    fun `AUTH-1 closing the sign-in page after a refused login brings back the plain login, not an error`() {
        backend.auth.pageMember = backend.auth.addMember(AuthEndpoints.Member(7654321, loyaltyScheme = "KNB"))
        launch()
        browserReturns(browse(loginWaitsForBrowser()))
        waitUntil("the region error") { string(R.string.restricted_region_title) in texts() }
        pressBack()

        // The member opens the sign-in page again and leaves the browser without signing in.
        loginWaitsForBrowser()
        leaveAndComeBack()
        val login = waitForFragment<LoginFragment>()
        waitUntil("the login idle") { !login.viewModel.isAuthenticating }
        settle()
        assertTrue("a dialog after coming back: ${texts()}", dialogs().isEmpty())
    }

    @Test
    fun `AUTH-1 without a connection the login asks for one`() {
        launch()
        // The phone loses its connection.
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        click(waitForFragment<LoginFragment>().binding.secondaryButton)

        waitUntil("the connection error") { string(R.string.error_internet_connection_missing_title) in texts() }
        assertTrue(outside.none { it.action == Intent.ACTION_VIEW })
    }

    @Test
    fun `AUTH-2 a guest accepts the disclaimer, sees the leaflets of two chains and is logged out by back`() {
        addWeeklyLeaflets(OfferCatalogue.SHOPPING, OfferCatalogue.COOP_DK_MAD)
        launch()
        click(waitForFragment<LoginFragment>().binding.footerText)
        waitUntil("the guest disclaimer") { string(R.string.login_disclaimer_body_anonymous) in texts() }
        click(string(R.string.button_ok))

        waitUntil("the guest screen") { screen is dk.meldenia.coopplus.guest.GuestActivity }
        waitForFragment<dk.meldenia.coopplus.offers.overview.printed.PrintedOffersFragment>()
        waitForText(string(R.string.offers_leaflet_food))
        waitForText(string(R.string.offers_leaflet_shopping))
        pressBack()
        waitUntil("the login") { screen is LoginOverviewActivity }
        assertEquals(false, app.authenticationManager.isSessionValid())
    }

    @Test
    fun `AUTH-6 logging out from the More menu clears the session and returns to the login`() {
        signIn()
        launch()
        openTab(dk.meldenia.coopplus.dashboard.CoopDashboardTab.MORE)

        click(waitForFragment<dk.meldenia.coopplus.moremenu.overview.MoreMenuFragment>().binding.actionButton)
        waitUntil("the logout question") { string(R.string.more_menu_logout_alert_title) in texts() }
        click(string(R.string.more_menu_logout_alert_confirm))

        waitUntil("the login") { screen is LoginOverviewActivity }
        assertEquals(false, app.authenticationManager.isSessionValid())
        assertEquals(null, dk.meldenia.coopplus.auth.data.AuthPreferences(
            app.getSharedPreferences(dk.meldenia.coopplus.core.AppModule.AppPreferenceQualifier, 0)).lowSecurityToken)
    }

    @Test
    fun `AUTH-3 a new member signs up on the profile site and the login opens with the one-time code`() {
        launch()
        click(waitForFragment<LoginFragment>().binding.loginButton)

        waitUntil("the profile site") { screen is SignUpActivity }
        val webView = views(screen.window.decorView).first { it is WebView } as WebView
        waitUntil("the sign-up page") { shadowOf(webView).lastLoadedUrl == ProfileUrls.getProfileUrl() }
        // The site sends the web view back to the app once the profile is made.
        webViewGoesTo(webView, "coopauth://callback?signupcomplete=1&amp;otac=4711")

        waitUntil("the sign-up completed screen") { screen is SignUpCompletedActivity }
        click(views(screen.window.decorView).first { it is Button })
        // The new login holds the code for its sign-in page, which opens once the device check passes.
        waitUntil("the device check") { string(R.string.common_google_play_services_install_title) in texts() }
        assertEquals("4711", waitForFragment<LoginFragment>().viewModel.loginHint)
    }

    /** A member with a card binds this phone from the More menu: the device binding page approves it. */
    private fun bindThisPhone() {
        signIn()
        backend.paymentMember.addCard(1234567, CreditCard(1, "XXXX XXXX XXXX 1234", CardType.DANKORT))
        defineSplit("device_binding_prompt", "on")
        launch()
        openFromMenu(R.string.menu_device_binding_not_created, last = false)
        approveOnBindingPage()
    }

    /** The device binding page approves this phone and sends the web view back to the app's return address. */
    private fun approveOnBindingPage() {
        val webView = views(waitForFragment<DeviceBindingFragment>().requireView()).first { it is WebView } as WebView
        waitUntil("the authorisation page") { shadowOf(webView).lastLoadedUrl?.contains("/binding-requests/") == true }
        // The page approves and sends the web view back to the app's return address.
        val approved = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(shadowOf(webView).lastLoadedUrl).build()).execute().use { it.header("Location")!! }
        webViewGoesTo(webView, approved)
        waitForFragment<SuccessFragment>()
    }

    @Test
    fun `DB-1 a member with a card binds this phone from the More menu`() {
        bindThisPhone()
        assertEquals(1, backend.deviceBinding.keys.size)
    }

    @Test
    fun `DB-2 once bound, the More menu shows the phone's binding`() {
        bindThisPhone()
        pressBack()

        openFromMenu(R.string.menu_device_binding_created, last = false)
        waitUntil("the binding's status") { string(R.string.devicebinding_device_approved_title) in texts() }
    }

    @Test
    fun `DB-2 when the payment API refuses the phone's signature the binding is dropped, and the phone binds again`() {
        backend.core.features = FeatureAvailability(paymentAllowed = true)
        bindThisPhone()
        pressBack()
        // The server no longer holds the phone's key (revoked there): the signed card list gets the coded error 165.
        backend.deviceBinding.keys.clear()
        openFromMenu(R.string.menu_payment_settings, last = false)
        waitForText(string(R.string.dvb_signature_error_title))
        click(string(R.string.button_ok))

        openFromMenu(R.string.menu_device_binding_not_created, last = false)
        approveOnBindingPage()
        assertEquals(1, backend.deviceBinding.keys.size)
    }


    @Test
    fun `AUTH-4 changing the payment PIN asks the member to sign in again, then the PIN screen opens`() {
        backend.core.features = FeatureAvailability(paymentAllowed = true)
        backend.paymentMember.addCard(1234567, CreditCard(1, "4571000000001234", CardType.DANKORT, expiryMonth = 12, expiryYear = 2030))
        signIn()
        launch()
        waitForPaymentAllowed()
        openFromMenu(R.string.menu_payment_settings, last = false)
        val settings = waitForFragment<PaymentSettingsFragment>()
        // The change-PIN cell (payment_settings_cell_change_pin, a button alone) is the payment section's fourth cell.
        val paymentSection = (settings.binding.root as ViewGroup).getChildAt(1) as ViewGroup
        click((paymentSection.getChildAt(3) as ViewGroup).getChildAt(0))

        signInOnRenewalPage()
        waitForText(string(R.string.change_pin_code_new_pin_title))
        assertTrue(app.authenticationManager.getSession(SecurityLevel.HIGH)?.isExpired() == false)
    }

    @Test
    fun `AUTH-4 an expired session opens the sign-in page again, and its renewal stops at the device check`() {
        backend.auth.tokenLifetime = 5
        signIn()
        launch()
        // The session runs out while the member uses the app; the shopping list is read with the member's token.
        waitUntil("the session to run out", 15_000) { app.authenticationManager.getSession(SecurityLevel.LOW)!!.isExpired() }
        openTab(CoopDashboardTab.SHOPPING_LIST)

        signInOnRenewalPage()
        waitUntil("the device check") { string(R.string.common_google_play_services_install_title) in texts() }
        assertTrue(app.authenticationManager.getSession(SecurityLevel.LOW)!!.isExpired())
    }
}
