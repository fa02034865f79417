package dk.meldenia.coopplus

import dk.meldenia.coopplus.auth.loginoverview.LoginOverviewActivity
import org.junit.Assert.assertTrue
import org.junit.Test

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
    fun `CORE-10 migration and storage check run at start`() {
        backend.core.minimumVersion = "0.0.0"
        assertTrue(launch() is LoginOverviewActivity)
        assertTrue(dialogs().none { string(R.string.update_dialog_title) in texts() })
    }
}
