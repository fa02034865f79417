/*
 * Accepts a shared shopping list for the code-choice screen. The fragment first sets shareCode and
 * itemsCount. mergeWithItems or mergeWithoutItems then calls the repository and sets isInProgress
 * while the call runs. On success it navigates onward with an item count; on any error it logs the
 * error and shows the invalid-code dialog.
 */
package dk.meldenia.coopplus.shoppinglist.sharing

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator
import io.brivafen.utils.bindable
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class ShoppingListShareCodeChooseViewModel(private val shoppingListRepository: ShoppingListRepository, private val shoppingListNavigator: ShoppingListNavigator, private val dialogManager: DialogPresenter
) : BaseViewModel<OverlayCommands>() {

    private var shareCode: String = ""
    private var itemsCount = 0
    var isInProgress: Boolean by bindable(false, BR.inProgress)
        private set

    /**
     * Returns a lambda instead of navigating, so the click handler can be bound now and invoked
     * later.
     */
    fun getOnBackClick() = {
        shoppingListNavigator.navigateBack()
    }

    fun mergeWithItems() {
        mergeSharedList(mergeItems = true)
    }

    fun mergeWithoutItems() {
        mergeSharedList(mergeItems = false)
    }

    companion object {
        private val invalidCodeError = BaseResourceError(
            R.string.shopping_list_sharing_enable_invalid_code_title, R.string.shopping_list_sharing_enable_invalid_code_message)
    }

    fun setShareCode(code: String) {
        shareCode = code
    }

    fun setItemsCount(itemsCount: Int) {
        this.itemsCount = itemsCount
    }

    private fun mergeSharedList(mergeItems : Boolean) {

        // Without merging, the count is reported as 0: with itemsCount 5, mergeWithItems navigates
        // with 5 and mergeWithoutItems navigates with 0.
        val actualItemsCount = if (mergeItems) itemsCount else 0
        disposeOnInactive(
            shoppingListRepository.acceptSharedListCompletable(shareCode, mergeItems)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isInProgress = true }
                .doFinally { isInProgress = false }
                .subscribe(
                    {
                        Timber.d("[ShoppingList] Successfully accepted and merged shared shopping list")
                        shoppingListNavigator.navigateToSharingIncovationPage(actualItemsCount)
                    },
                    ::handleNetworkError
                ))
    }

    private fun handleNetworkError(e: Throwable) {
        Timber.e(e, "[ShoppingList] Sharing flow failed")
        // Every failure, whatever its cause, is shown as the invalid-code error. The dialog's
        // subscription goes to disposeOnDestroy, not disposeOnInactive.
        disposeOnDestroy(dialogManager.showErrorDialog(invalidCodeError).subscribe())
    }

}
