package dk.meldenia.coopplus.shoppinglist

import android.view.inputmethod.EditorInfo
import dk.meldenia.coopplus.AppStart
import dk.meldenia.coopplus.dashboard.CoopDashboardTab
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListUnitType
import dk.meldenia.coopplus.shoppinglist.databinding.OverviewBindingBase
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListOverviewFragment
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareIntroFragment
import dk.meldenia.coopplus.shoppinglist.viewmodel.AddTextFragment
import org.junit.Test

// Issue 9: shopping list (SL-1..8), from the program's start. SL-2 also runs the sync of SL-8 (bulkUpdate).
class ShoppingListJobsTest : AppStart() {

    private val member = "1234567"

    /** The repository syncs local changes at most once every 15 seconds. */
    private val SYNC = 20_000L

    private val list get() = backend.shoppingList.listOf(member)

    /** Signs in, starts the program and opens the shopping-list tab. */
    private fun openList(): OverviewBindingBase {
        signIn()
        launch()
        openTab(CoopDashboardTab.SHOPPING_LIST)
        return waitForFragment<ShoppingListOverviewFragment>().binding
    }

    @Test
    fun `SL-2 a typed item with amount and unit is added to the list`() {
        val overview = openList()

        click(overview.floatingActionButton)
        val input = waitForFragment<AddTextFragment>().binding.searchInput
        input.setText("2 kg mel")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)

        waitUntil("the item on the stand-in", SYNC) {
            list.items.any { it.name == "Mel" && it.quantity == 2f && it.unitType == ShoppingListUnitType.KG }
        }
    }

    @Test
    fun `SL-4 sharing the list shows the code the server made`() {
        val overview = openList()

        click(overview.actionBar)
        click(waitForFragment<ShoppingListShareIntroFragment>().binding.secondaryButton)

        waitUntil("a code on the stand-in") { list.sharingCode != null }
        waitForText(list.sharingCode!!)
    }
}
