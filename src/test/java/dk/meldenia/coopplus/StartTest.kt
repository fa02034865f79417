package dk.meldenia.coopplus

import dk.meldenia.coopplus.auth.loginoverview.LoginOverviewActivity
import dk.meldenia.coopplus.core.AppModule
import dk.meldenia.coopplus.core.di.AppModuleImpl
import dk.meldenia.coopplus.core.migration.MigrationVersions
import dk.meldenia.coopplus.core.services.AppInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

// Issue 5: the start (CORE-1, CORE-3, CORE-4, CORE-7, CORE-10).
class StartTest : AppStart() {

    @Test
    fun `CORE-1 without a session the program opens the login`() {
        assertTrue(launch() is LoginOverviewActivity)
    }

    @Test
    fun `CORE-3 a minimum version above the app's blocks with the update dialog`() {
        backend.core.minimumVersion = "99.0"
        launch()

        waitUntil("the update dialog") { string(R.string.update_dialog_title) in texts() }
        pressBack()
        assertTrue(string(R.string.update_dialog_title) in texts())
    }

    @Test
    fun `CORE-3 a recommended version can be put off`() {
        backend.core.recommendedVersion = "99.0"
        launch()

        waitUntil("the update dialog") { string(R.string.update_dialog_title) in texts() }
        click(string(R.string.update_dialog_button_cancel))
        assertTrue(string(R.string.update_dialog_title) !in texts())
    }

    @Test
    fun `CORE-10 an upgrade runs the migrations at start`() {
        // The app's preferences as an older version left them: its build number as the last migrated version.
        val preferences = RuntimeEnvironment.getTempDirectory().createIfNotExists("dk.meldenia.coopplus-dataDir").resolve("shared_prefs").toFile()
        preferences.mkdirs()
        preferences.resolve("${AppModule.AppPreferenceQualifier}.xml").writeText(
            "<map><int name=\"${AppModuleImpl.MigrationVersionKey}\" value=\"${MigrationVersions.VERSION_ONE}\" /></map>")

        assertTrue(launch() is LoginOverviewActivity)
        assertEquals(AppInfo.instance.getBuildNumber(), AppModule().provideAppPreferences(app).getInt(AppModuleImpl.MigrationVersionKey, 0))
    }
}
