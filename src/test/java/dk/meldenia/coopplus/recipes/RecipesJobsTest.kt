/*
 * Drives the recipe and food-inspiration screens from the program's start, mostly through deep
 * links. The native_recipes Split flag decides what the FoodInspirationList link opens: the recipe
 * list with its search when it is on, and the food-tips screen with links that leave the app when
 * it is off. Each test signs in, sets its flags and only then launches. It then waits on texts and
 * fragments, or on backend state such as favourites and the shopping list. Links opened outside
 * the app are checked against the data strings of the intents recorded in outside.
 */
package dk.meldenia.coopplus.recipes

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.recipes.injection.details.SearchFragment
import dk.meldenia.coopplus.recipes.ui.details.RecipesDetailsFragment
import dk.meldenia.coopplus.recipes.ui.details.ingredients.IngredientsFragment
import dk.meldenia.coopplus.shoppinglist.selection.ShoppingListItemsSelectionFragment
import dk.meldenia.coopplus.foodinspiration.main.FoodInspirationFragment
import org.junit.Assert.assertFalse
import org.junit.Test

// Recipes (RE-1..6) and food inspiration (FI-1..2), from the program's start.
// At a phone's size, as the screens are drawn for a member (Robolectric's default screen is smaller).
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class RecipesJobsTest : AppStart() {

    /** Signs in with the native recipes and the Split flags in [splits] on, and starts the program. */
    private fun startWithRecipes(vararg splits: String) {
        // Every call turns native_recipes on. The splits argument only adds more flags, each
        // defined as "on" before launch.
        signIn()
        (listOf("native_recipes") + splits).forEach { defineSplit(it, "on") }
        launch()
    }

    /** Without native recipes the food-inspiration link opens the food tips. */
    private fun openFoodInspiration(): FoodInspirationFragment {
        signIn()
        installBrowser()
        launch()
        openLink("coop://FoodInspirationList")
        // Waiting for the article title before returning means the publication has loaded, so
        // callers can read the screen's texts straight away.
        waitForText("Summer dishes")
        // The declared return type is what tells waitForFragment which fragment class to look for.
        return waitForFragment()
    }

    /**
     * Passes once any recorded outgoing intent has a data string exactly equal to url, so a
     * changed path or query fails.
     */
    private fun waitForOutside(url: String) = waitUntil("$url opened outside the app") { outside.any { it.dataString == url } }

    @Test
    fun `RE-1 the recipes page lists the popular recipes`() {
        startWithRecipes()
        openLink("coop://FoodInspirationList")

        // Pancakes is one of the popular recipes. RE-6 relies on it being absent from the Novo
        // collection.
        waitForText("Pancakes")
    }

    @Test
    fun `RE-2 a search lists the recipes whose name holds the term`() {
        startWithRecipes()
        openLink("coop://FoodInspirationList")
        // Green salad must show before the search so that its later absence is caused by the
        // search and not by a list that had not loaded yet.
        waitForText("Green salad")

        val input = views(waitForFragment<SearchFragment>().requireView()).first { it is EditText } as EditText
        input.setText("pan")
        // Submits the term with an ENTER key-up on the field, as a keyboard would.
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))

        // Both conditions must hold at once: pan matches Pancakes but not Green salad, so a list
        // that only added results would not pass.
        waitUntil("only the matching recipe") { "Pancakes" in texts() && "Green salad" !in texts() }
    }

    @Test
    fun `RE-2 a search for a term holding the word popular is titled with the term`() {
        startWithRecipes()
        openLink("coop://FoodInspirationList")
        waitForText("Green salad")

        val input = views(waitForFragment<SearchFragment>().requireView()).first { it is EditText } as EditText
        input.setText("popular pancakes")
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))

        // Passes only when the heading is the search-result string formatted with the full term,
        // the word popular included.
        waitForText(string(R.string.recipes_search_result_with, "popular pancakes"))
    }

    @Test
    fun `RE-3 a recipe marked as favourite is kept on the server`() {
        startWithRecipes()
        // Recipe 2 is shared by the RE-3 and RE-4 tests. Its ingredients show 250 g at two people.
        openLink("coop://ShopAFavorite?recipeId=2")

        click(waitForFragment<RecipesDetailsFragment>().binding.favoriteButton)

        // Favourites are kept per member id, and the list must be exactly recipe 2, so a second
        // copy of it would also fail.
        waitUntil("the favourite on the stand-in") { backend.recipes.favorites[1234567L] == listOf("2") }
    }

    @Test
    fun `RE-4 the ingredients scale with the number of people`() {
        startWithRecipes()
        openLink("coop://ShopAFavorite?recipeId=2")
        waitForText("250 g")

        // Finds the visible label that reads the servings for 2 people.
        val people = views(screen.window.decorView).first { it is TextView && it.isShown && it.text == string(R.string.recipes_details_people, 2) }
        // The last ImageButton under the label's parent is the increment, as the next wait expects
        // 3 people.
        click(views(people.parent as View).last { it is ImageButton })

        waitForText(string(R.string.recipes_details_people, 3))
        // 250 g for 2 people scaled to 3 is 250 × 3 / 2 = 375 g.
        waitForText("375 g")
    }

    @Test
    fun `RE-4 the ingredients are shown again when the recipe's screen is recreated`() {
        startWithRecipes()
        openLink("coop://ShopAFavorite?recipeId=2")
        waitForText("250 g")

        // The screen is rebuilt, so the ingredients must come back after recreation and not from
        // the old views.
        leaveAndComeBackRecreated()

        waitForText("250 g")
    }

    @Test
    fun `RE-4 the how-to steps are shown again when the recipe's screen is recreated on that tab`() {
        startWithRecipes()
        openLink("coop://ShopAFavorite?recipeId=2")
        waitForText("250 g")
        // Switching to the how-to tab first means recreation must also restore the chosen tab, not
        // only the default ingredients tab.
        click(string(R.string.recipes_tab_how_to))
        waitForText("Cook and serve.")

        leaveAndComeBackRecreated()

        waitForText("Cook and serve.")
    }

    @Test
    fun `RE-5 SL-7 chosen ingredients go on the shopping list`() {
        // The shopping-list button shows with RecipeSearchFeature, read from shopping_list_recipes.
        startWithRecipes("shopping_list_recipes")
        openLink("coop://ShopAFavorite?recipeId=2")
        waitForText("250 g")

        // The ingredients page's secondaryButton leads to the selection of ingredients for the
        // shopping list.
        click(waitForFragment<IngredientsFragment>().binding.secondaryButton)
        waitForFragment<ShoppingListItemsSelectionFragment>()
        // The match ignores case, so the ingredient is found whether it is shown as flour or
        // Flour.
        click(views(screen.window.decorView).first { it is TextView && it.isShown && it.text.toString().equals("flour", ignoreCase = true) })
        click(string(R.string.shopping_list_selection_save))

        // The 20-second wait leaves room for the shopping list's sync, which ShoppingListJobsTest
        // gives as at most once every 15 seconds.
        waitUntil("the ingredient on the shopping list", 20_000) {
            backend.shoppingList.listOf("1234567").items.any { it.name.equals("flour", ignoreCase = true) }
        }
    }

    @Test
    fun `RE-6 the shop-a-favourite link lists the Novo collection`() {
        startWithRecipes("shop_favorite_recipes")
        openLink("coop://ShopAFavorite")

        waitForText("Green salad")
        waitForText("Vegetable soup")
        // Pancakes is on the popular list from RE-1 but not in the Novo collection, so its absence
        // shows the link opened the collection.
        assertFalse("Pancakes" in texts())
    }

    @Test
    fun `FI-1 food tips are shown and a search opens the recipe site`() {
        // This local screen shadows the class's own screen property for the rest of the test.
        val screen = openFoodInspiration()
        waitForText("Tip of the week")

        screen.binding.searchText.setText("lasagne")
        click(screen.binding.searchButton)

        // The search term is sent as the q query parameter of the recipe site's search URL.
        waitForOutside("https://recipes.example/soeg?q=lasagne")
    }

    @Test
    fun `FI-1 a publication without food tips lists its articles without a tips header`() {
        val inspiration = backend.foodInspiration.foodInspiration
        // Replaces the backend data with a copy whose publication has no food tips, before the
        // program starts. The !! fails the test if no publication is present.
        backend.foodInspiration.foodInspiration = inspiration.copy(publication = inspiration.publication!!.copy(foodTips = emptyList()))
        openFoodInspiration()

        // openFoodInspiration has already waited for the article title, so the page is loaded when
        // the header's absence is checked.
        assertFalse("Tip of the week" in texts())
    }

    @Test
    fun `FI-2 an article shows its dishes and opens one on the recipe site`() {
        openFoodInspiration()

        click("Summer dishes")
        waitForText("Summer on the table")
        // A dish in the article opens its own page outside the app, which the exact URL below must
        // match.
        click("Green salad")

        waitForOutside("https://recipes.example/salad")
    }
}
