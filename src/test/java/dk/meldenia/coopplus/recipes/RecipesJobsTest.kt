package dk.meldenia.coopplus.recipes

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.foodinspiration.main.FoodInspirationFragment
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// Issue 16: recipes (RE-1..6) and food inspiration (FI-1..2), from the program's start.
class RecipesJobsTest : AppStart() {

    /** Signs in with the native recipes on (Split flag native_recipes) and starts the program. */
    private fun startWithRecipes() {
        signIn()
        defineSplit("native_recipes", "on")
        launch()
    }

    /** The device's browser, which takes the web links the app checks it can hand on (core/arch/Navigator UrlNavTarget). */
    private fun installBrowser() {
        val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("https")
        })
    }

    /** Without native recipes the food-inspiration link opens the food tips. */
    private fun openFoodInspiration(): FoodInspirationFragment {
        signIn()
        installBrowser()
        launch()
        openLink("coop://FoodInspirationList")
        waitForText("Summer dishes")
        return waitForFragment()
    }

    private fun waitForOutside(url: String) = waitUntil("$url opened outside the app") { outside.any { it.dataString == url } }

    @Test
    fun `RE-1 the recipes page lists the popular recipes`() {
        startWithRecipes()
        openLink("coop://FoodInspirationList")

        waitForText("Pancakes")
    }

    @Test
    fun `FI-1 food tips are shown and a search opens the recipe site`() {
        val screen = openFoodInspiration()
        waitForText("Tip of the week")

        screen.binding.searchText.setText("lasagne")
        click(screen.binding.searchButton)

        waitForOutside("https://recipes.example/soeg?q=lasagne")
    }

    @Test
    fun `FI-2 an article shows its dishes and opens one on the recipe site`() {
        openFoodInspiration()

        click("Summer dishes")
        waitForText("Summer on the table")
        click("Green salad")

        waitForOutside("https://recipes.example/salad")
    }
}
