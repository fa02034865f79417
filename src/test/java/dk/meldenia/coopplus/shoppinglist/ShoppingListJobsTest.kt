/*
 * Drives the shopping-list tab from the program's start. openList puts items on member 1234567's
 * list on the backend, gives the member an associated store, signs in and opens the tab. Each test
 * then acts through the UI and waits, usually up to SYNC, for the change to show on the backend
 * list. rowOf walks from a shown text up to its list row, so clicks land on the row or on its
 * checkbox. The sharing tests go from the intro screen to the code-entry screen or the shown code.
 */
package dk.meldenia.coopplus.shoppinglist

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSearchItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListUnitType
import dk.meldenia.coopplus.shoppinglist.databinding.OverviewBindingBase
import dk.meldenia.coopplus.profile.data.AssociatedStore
import dk.meldenia.coopplus.shoppinglist.edit.ShoppingListEditItemFragment
import dk.meldenia.coopplus.shoppinglist.options.ShoppingListOptionsFragment
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListOverviewFragment
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeChooseFragment
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeFragment
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareIntroFragment
import dk.meldenia.coopplus.shoppinglist.viewmodel.AddTextFragment
import org.junit.Test

// Shopping list (SL-1..8), from the program's start. SL-2 also runs the sync of SL-8 (bulkUpdate).
class ShoppingListJobsTest : AppStart() {

    /**
     * Kept as a string, since the shopping list is looked up by it. The associated-store map takes
     * it as a Long.
     */
    private val member = "1234567"

    /** The repository syncs local changes at most once every 15 seconds. */
    private val SYNC = 20_000L

    /**
     * A getter, so each read fetches the member's list from the backend again.
     */
    private val list get() = backend.shoppingList.listOf(member)

    /** Signs in with [items] on the member's list, starts the program and opens the shopping-list tab. */
    private fun openList(vararg items: ShoppingListItem): OverviewBindingBase {
        // The given items are added to the backend list before the program starts.
        list.items += items
        // The list shows once the offers of the member's store are read (OffersRepository.getLocalOffers).
        backend.associatedStore.associated[member.toLong()] = Gson().fromJson(
            """{"kardex": {"kardexNumber": 2002, "parentKardexNumber": 0}, "name": "Kvickly Nørrebro"}""", AssociatedStore::class.java)
        signIn()
        launch()
        openTab(CoopDashboardTab.SHOPPING_LIST)
        return waitForFragment<ShoppingListOverviewFragment>().binding
    }

    /** The list row that shows [text]. */
    private fun rowOf(text: String): View {
        // CheckBox is a subclass of TextView, so it is excluded in order to match the item's
        // label.
        var row: View = views(screen.window.decorView).first { it is TextView && it !is CheckBox && it.isShown && it.text.toString() == text }
        // Climbs up the parents until the view whose parent is the RecyclerView, which is the row.
        // The text must lie inside a RecyclerView for the casts to hold.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    @Test
    fun `SL-1 the member's items are listed and a ticked one is bought on the server`() {
        openList(ShoppingListItem(id = "milk", name = "Mælk", category = "Mejeri"))
        waitForText("Mælk")

        // Ticking the checkbox reaches the backend only through the sync, hence the SYNC wait.
        click(views(rowOf("Mælk")).first { it is CheckBox })

        // single also fails if a second item has appeared on the list.
        waitUntil("the item bought on the stand-in", SYNC) { list.items.single().isBought }
    }

    @Test
    fun `SL-2 a typed item with amount and unit is added to the list`() {
        val overview = openList()

        click(overview.floatingActionButton)
        val input = waitForFragment<AddTextFragment>().binding.searchInput
        // The text is expected to be parsed into quantity 2, unit KG and the name Mel with a
        // capital M, as asserted below.
        input.setText("2 kg mel")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)

        waitUntil("the item on the stand-in", SYNC) {
            list.items.any { it.name == "Mel" && it.quantity == 2f && it.unitType == ShoppingListUnitType.KG }
        }
    }

    @Test
    fun `SL-2 typed text shows the products found, and a suggestion tapped goes on the list`() {
        // Both catalogue products start with che, so both must be suggested before one is picked.
        backend.shoppingList.catalogue += listOf(ShoppingListSearchItem(6, "Cheddar", ShoppingListUnitType.STK, "Mejeri"),
            ShoppingListSearchItem(7, "Chevre", ShoppingListUnitType.STK, "Mejeri"))
        val overview = openList()

        click(overview.floatingActionButton)
        val add = waitForFragment<AddTextFragment>().binding
        add.searchInput.setText("che")
        waitUntil("the suggestions") { add.suggestionList.isShown && texts().containsAll(listOf("Cheddar", "Chevre")) }
        // Only Cheddar is tapped, and only Cheddar is waited for on the list.
        click("Cheddar")

        waitUntil("Cheddar on the stand-in", SYNC) { list.items.any { it.name == "Cheddar" } }
    }

    @Test
    fun `SL-3 an item renamed on its edit screen is renamed on the server`() {
        openList(ShoppingListItem(id = "milk", name = "Mælk", category = "Mejeri"))
        waitForText("Mælk")

        click(rowOf("Mælk"))
        val edit = waitForFragment<ShoppingListEditItemFragment>()
        (views(edit.requireView()).first { it is EditText } as EditText).setText("Letmælk")
        // Saves the name typed into the edit screen's first EditText.
        click(string(R.string.shopping_list_edit_save))

        waitUntil("the new name on the stand-in", SYNC) { list.items.single().name == "Letmælk" }
    }

    @Test
    fun `SL-5 an unknown share code gives the invalid code dialog`() {
        val overview = openList(ShoppingListItem(id = "milk", name = "Mælk", category = "Mejeri"))

        click(overview.actionBar)
        click(waitForFragment<ShoppingListShareIntroFragment>().binding.primaryButton)
        val enter = waitForFragment<ShoppingListShareCodeFragment>()
        (views(enter.binding.sharingCodeView).first { it is EditText } as EditText).setText("ZZZZZ")
        // ZZZZZ matches no list's sharing code on the backend, so the invalid-code dialog is
        // expected.
        click(views(enter.requireView()).first { it is Button })

        waitForText(string(R.string.shopping_list_sharing_enable_invalid_code_message))
    }

    @Test
    fun `SL-5 a share code ending in a digit finds the shared list`() {
        // Another member's list is given the code ABCD2, so entering that code should find their
        // list.
        backend.shoppingList.listOf("7654321").sharingCode = "ABCD2"
        val overview = openList(ShoppingListItem(id = "milk", name = "Mælk", category = "Mejeri"))

        click(overview.actionBar)
        click(waitForFragment<ShoppingListShareIntroFragment>().binding.primaryButton)
        val enter = waitForFragment<ShoppingListShareCodeFragment>()
        (views(enter.binding.sharingCodeView).first { it is EditText } as EditText).setText("ABCD2")
        click(views(enter.requireView()).first { it is Button })

        // Reaching the choose screen shows the code was found.
        waitForFragment<ShoppingListShareCodeChooseFragment>()
    }

    @Test
    fun `SL-6 marking all as bought reaches the server`() {
        val overview = openList(
            ShoppingListItem(id = "milk", name = "Mælk", category = "Mejeri"),
            ShoppingListItem(id = "bread", name = "Rugbrød", category = "Brød")
        )
        waitForText("Rugbrød")

        // topIcon opens the options screen that holds the mark-all button.
        click(overview.topIcon)
        click(waitForFragment<ShoppingListOptionsFragment>().binding.markAllButton)

        // all holds only once every item, both of them, is bought on the backend.
        waitUntil("all items bought on the stand-in", SYNC) { list.items.all { it.isBought } }
    }

    @Test
    fun `SL-4 sharing the list shows the code the server made`() {
        val overview = openList()

        click(overview.actionBar)
        // secondaryButton starts sharing the member's own list, while primaryButton leads to
        // entering another list's code.
        click(waitForFragment<ShoppingListShareIntroFragment>().binding.secondaryButton)

        waitUntil("a code on the stand-in") { list.sharingCode != null }
        // The app must show the same code the backend made. The !! is covered by the wait above.
        waitForText(list.sharingCode!!)
    }
}
