/*
 * Backs the selection screen. It wraps incoming selection items as checkable rows and reports
 * whether any row is checked. On save it adds every checked item to the shopping list, shows a
 * confirmation dialog and navigates back once that completes. Checking a row notifies
 * hasSelectedItems so bound views refresh.
 */
package dk.meldenia.coopplus.shoppinglist.selection

import androidx.databinding.Bindable
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSelectionItem
import dk.meldenia.coopplus.shoppinglist.data.models.toShoppingListItem
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator
import dk.meldenia.coopplus.shoppinglist.toQuantityOrNull
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListItemRow
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class ShoppingListItemsSelectionViewModel(
    private val shoppingListRepository: ShoppingListRepository,
    private val shoppingListNavigator: ShoppingListNavigator,
    private val dialogManager: DialogPresenter
) : BaseViewModel<OverlayCommands>() {
    /**
     * addItems adds to the existing list through the getter, so this property's setter is not
     * called for those additions.
     */
    @get:Bindable
    var items: ArrayList<ShoppingListItemRow> by createBindableFields(
        arrayListOf(), *intArrayOf(BR.items, BR.hasSelectedItems)
    )

    fun addItems(items: Array<ShoppingListSelectionItem>) {
        // Rows are built with useDefaultUnit, checkable and offerError all false. The check
        // callback ignores its arguments and only signals a change in hasSelectedItems.
        this.items.addAll(items.map { item -> ShoppingListItemRow(item.toShoppingListItem(), false, false, false, onCheckCallback = { _, _ -> notifyPropertyChanged(BR.hasSelectedItems) }) })
    }

    /**
     * An empty list gives false.
     */
    fun hasSelectedItems() = items.any { it.isChecked() }

    fun finishSelection() {
        shoppingListNavigator.navigateBack()
    }

    fun saveSelectedItems() {
        // Each addItem3 call is subscribed on its own and not awaited, so the dialog below shows
        // right away and a failed add is only logged. A null quantity is passed on as null.
        items.filter { it.isChecked() }
            .map { it.item }
            .forEach {
                val name = it.name
                val quantity = it.quantity
                // Add each selected item to the shopping list
                shoppingListRepository.addItem3(
                    null,
                    name,
                    null,
                    quantity?.toQuantityOrNull(),
                    it.unitType
                ).subscribeBy(
                    onError = { throwable ->
                        Timber.e("Failed adding item to Shopping List: $it $throwable")
                    }
                )
            }

        // finishSelection runs only once the dialog's completable completes, and the subscription
        // is tied to disposeOnInactive.
        dialogManager.showCompletable(R.string.shopping_list_selection_dialog_title, R.string.shopping_list_selection_dialog_message, R.string.shopping_list_selection_dialog_button).subscribe {
            finishSelection()
        }.disposeOnInactive()
    }
}
