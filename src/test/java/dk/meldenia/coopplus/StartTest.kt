/*
 * Exercises the program's start through AppStart. Each test sets the backend's answers or writes
 * the app's stored preferences, then launches and checks where the program lands, which dialogs it
 * shows and what it stores. Anything the program must read at start, such as backend fields, a
 * signed-in session or older preferences, is set before launch(). Values the program fetches or
 * stores after launch are polled with waitUntil rather than read at once.
 */
package dk.meldenia.coopplus

import dk.meldenia.coopplus.auth.AuthUrls
import dk.meldenia.coopplus.auth.data.AuthPreferences
import dk.meldenia.coopplus.auth.loginoverview.LoginOverviewActivity
import dk.meldenia.coopplus.core.AppModule
import dk.meldenia.coopplus.core.auth.OAuthScopes
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.di.AppModuleImpl
import dk.meldenia.coopplus.core.migration.MigrationVersions
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.uuid.UuidPreferences
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import dk.meldenia.coopplus.dashboard.DashboardActivity
import dk.meldenia.coopplus.home.HomeFragment
import dk.meldenia.coopplus.stubs.backend.AuthEndpoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

// The start (CORE-1, CORE-3, CORE-4, CORE-7, CORE-10).
class StartTest : AppStart() {

    @Test
    fun `CORE-1 without a session the program opens the login`() {
        // Nothing is signed in, so no session is stored and the start must fall back to the login
        // overview.
        assertTrue(launch() is LoginOverviewActivity)
    }

    @Test
    fun `CORE-1 with a stored session the program opens the dashboard`() {
        signIn()

        assertTrue(launch() is DashboardActivity)
        waitForFragment<HomeFragment>()
        // Only tabs that are shown count, and containsAll accepts extra tabs beyond the four
        // required.
        val tabbar = screen.findViewById<android.view.ViewGroup>(R.id.tabbar)
        val tabs = (0 until tabbar.childCount).map { tabbar.getChildAt(it) }.filter { it.isShown }.map { it.id }
        assertTrue(tabs.containsAll(listOf(CoopDashboardTab.HOME, CoopDashboardTab.OFFERS, CoopDashboardTab.SCAN_PAY, CoopDashboardTab.MORE).map { it.id }))
    }

    @Test
    fun `CORE-4 the server's feature flags reach the feature toggles`() {
        // Set before launch so the start's feature request already returns the flag; copy keeps
        // the other flags as they were.
        backend.core.features = backend.core.features.copy(selfScanningAllowed = true)
        signIn()
        launch()

        // The flags the feature toggles read, as the app stores them (FeaturePreferences on the app's preferences).
        val stored = dk.meldenia.coopplus.core.features.FeaturePreferences(AppModule().provideAppPreferences(app))
        // The flag is read back from the app's preferences, so this only passes once the fetched
        // flags have been stored.
        waitUntil("Scan & Pay allowed by the server") { stored.featureAvailability.features.selfScanningAllowed }
    }

    @Test
    fun `CORE-7 the keys from user-keys are stored for tracking`() {
        signIn()
        launch()

        val keys = UuidPreferences(AppModule().provideAppPreferences(app))
        waitUntil("the AEM key stored") { keys.aemId.isNotEmpty() }
        // The stored key must equal the backend's own "aem_id" value, not merely be non-empty.
        assertEquals(backend.uuid.keys["aem_id"], keys.aemId)
    }

    @Test
    fun `CORE-3 a minimum version above the app's blocks with the update dialog`() {
        backend.core.minimumVersion = "99.0"
        launch()

        waitUntil("the update dialog") { string(R.string.update_dialog_title) in texts() }
        // Back must not dismiss a required update, so the dialog text is still present afterwards.
        pressBack()
        assertTrue(string(R.string.update_dialog_title) in texts())
    }

    @Test
    fun `CORE-3 a recommended version can be put off`() {
        backend.core.recommendedVersion = "99.0"
        launch()

        waitUntil("the update dialog") { string(R.string.update_dialog_title) in texts() }
        click(string(R.string.update_dialog_button_cancel))
        // Unlike the required case, the cancel button dismisses a recommended update.
        assertTrue(string(R.string.update_dialog_title) !in texts())
    }

    @Test
    fun `CORE-3 a recommended version put off is not offered again when the app comes back`() {
        backend.core.recommendedVersion = "99.0"
        launch()
        waitUntil("the update dialog") { string(R.string.update_dialog_title) in texts() }
        click(string(R.string.update_dialog_button_cancel))

        // The member leaves the app and comes back: the update check runs again.
        leaveAndComeBack()
        // The check for the absence of the dialog cannot be polled, so a fixed settle gives the
        // repeated update check time to show it.
        settle(1_000)
        assertTrue("the update dialog again: ${texts()}", string(R.string.update_dialog_title) !in texts())
    }

    @Test
    fun `CORE-10 an upgrade runs the migrations at start`() {
        // Before launch, the version recorded as last migrated is VERSION_ONE, so the start sees
        // an upgrade and runs the migrations.
        olderVersionPreferences()

        assertTrue(launch() is LoginOverviewActivity)
        // After the migrations the stored migration version is the current build number; 0 would
        // mean the key is missing.
        assertEquals(AppInfo.instance.getBuildNumber(), AppModule().provideAppPreferences(app).getInt(AppModuleImpl.MigrationVersionKey, 0))
    }

    @Test
    fun `CORE-10 a member last migrated at the sign-in clearing migration's version stays signed in`() {
        // A member's session as a login in the older version stored it, with that version's build number,
        // the sign-in clearing migration's version, as the last migrated version.
        val session = backend.auth.issue(backend.auth.addMember(AuthEndpoints.Member(1234567L)), AuthUrls.getLongScope(),
            OAuthScopes.getScopes(SecurityLevel.LOW).joinToString(" "))
        // These tokens are issued by the backend for a registered member, so the session they form
        // is one the backend accepts.
        olderVersionPreferences(
            "<string name=\"dk.meldenia.m16.member.low.access_token\">${session.accessToken}</string>" +
            "<string name=\"dk.meldenia.m16.member.low.id_token\">${session.idToken}</string>" +
            "<long name=\"dk.meldenia.m16.member.last_id\" value=\"1234567\" />")

        assertTrue(launch() is DashboardActivity)
        waitForFragment<HomeFragment>()
        // Still stored, so the next start opens the dashboard too.
        assertNotNull("the stored session", AuthPreferences(AppModule().provideAppPreferences(app)).lowSecurityToken)
    }

    /** The app's preferences as an older version left them: [entries], and its build number as the last migrated version. */
    private fun olderVersionPreferences(entries: String = "") {
        // Writes the preferences into the shared_prefs folder of the data directory that the app
        // loads at start.
        val preferences = RuntimeEnvironment.getTempDirectory().createIfNotExists("dk.meldenia.coopplus-dataDir").resolve("shared_prefs").toFile()
        preferences.mkdirs()
        // Uses SharedPreferences' XML form: a map of typed entries, with the migration version
        // appended after any entries passed in.
        preferences.resolve("${AppModule.AppPreferenceQualifier}.xml").writeText(
            "<map>$entries<int name=\"${AppModuleImpl.MigrationVersionKey}\" value=\"${MigrationVersions.VERSION_ONE}\" /></map>")
    }
}
