/*
 * Lets the user type a five-character code to join another person's shared shopping list. Input
 * arrives through codeChangedListener, and validateCode asks the repository whether the code is
 * valid. The latest local list, kept from activate, then decides the next step. An empty local
 * list is merged straight away and the list screen is shown; otherwise navigation moves on to a
 * screen given the code and the local item count. Network failures and invalid codes both end in
 * an error dialog.
 */
package dk.meldenia.coopplus.shoppinglist.sharing

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingList
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator
import dk.meldenia.coopplus.shoppinglist.views.SharingCodeView
import io.brivafen.utils.bindable
import io.brivafen.utils.bindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class SharingEnableViewModel(
    private val shoppingListRepository: ShoppingListRepository,
    private val shoppingListNavigator: ShoppingListNavigator,
    private val dialogManager: DialogPresenter
) : BaseViewModel<OverlayCommands>() {

    /**
     * Holds the text as typed, complete or not. The listed binding ids cover the code itself and
     * isCodeComplete.
     */
    var sharingListCode: String? by bindableFields(null, BR.sharingCode, BR.codeComplete)
        private set

    var isInProgress: Boolean by bindable(false, BR.inProgress)
        private set

    /**
     * Latest list from the repository. It is null until the first emission, and
     * handleValidResponse then treats it as non-empty with zero items.
     */
    private var shoppingList: ShoppingList? = null

    val codeChangedListener = object : SharingCodeView.OnCodeChangedListener {
        // The filled flag is ignored; completeness comes from the code length instead.
        override fun onCodeChanged(filled: Boolean, code: String) {
            sharingListCode = code
        }
    }

    override fun activate() {
        super.activate()
        val subscription = shoppingListRepository.observeShoppingList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                shoppingList = it
            }
        disposeOnInactive(subscription)
    }

    /**
     * True only for exactly five characters; a null code counts as incomplete.
     */
    val isCodeComplete: Boolean get() = sharingListCode?.length == 5

    private fun acceptSharedList() {
        val subscription = sharingListCode?.let {
            // The second argument is passed as false here. On success the list screen is opened
            // with 0.
            shoppingListRepository.acceptSharedListCompletable(it, false)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isInProgress = true
                }
                .doFinally {
                    isInProgress = false
                }
                .subscribe({
                    Timber.d("[ShoppingList] Successfully accepted and merged shared shopping list")
                    shoppingListNavigator.showShoppingList(0)

                }, ::handleNetworkError)
        }
        // When no code has been entered, nothing is subscribed and nothing happens.
        subscription?.let { disposeOnInactive(it) }
    }

    private fun handleNetworkError(e: Throwable) {
        Timber.e(e, "[ShoppingList] Sharing flow failed")

        val subscription = dialogManager.showError(SHARING_FLOW_ERROR).subscribe()
        disposeOnDestroy(subscription)
    }

    // region Input Validation and User Actions

    val cancelAction: () -> Unit
        get() = { shoppingListNavigator.goBack() }

    private val itemCount: Int
        get() = shoppingList?.items?.size ?: 0

    private fun handleValidResponse(valid: Boolean) {
        if (valid) {
            // An empty list is replaced by the shared one right away
            if (shoppingList?.items?.isEmpty() == true) {
                acceptSharedList()
                return
            }
            // Reached for a non-empty list, and also when no list has arrived yet, since null
            // items fails the isEmpty check. In that case itemCount is 0.
            sharingListCode?.let { shoppingListNavigator.showShareCode(it, itemCount) }
        } else {
            val subscription = dialogManager.showError(INVALID_CODE_ERROR).subscribe()
            disposeOnDestroy(subscription)
        }

    }

    /**
     * Does nothing when no code is set. The repository answers with a validity flag that
     * handleValidResponse handles. This subscription is disposed on destroy, not on inactivity,
     * unlike the merge in acceptSharedList.
     */
    fun validateCode() {
        val subscription = sharingListCode?.let {
            shoppingListRepository.acceptSharedList(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleValidResponse, ::handleNetworkError)
        }
        subscription?.let { disposeOnDestroy(it) }
    }

    // endregion

    companion object {
        private val SHARING_FLOW_ERROR = BaseResourceError(
            R.string.shopping_list_sharing_enable_invalid_code_title,
            R.string.shopping_list_sharing_enable_invalid_code_message
        )

        private val INVALID_CODE_ERROR = BaseResourceError(
            R.string.shopping_list_sharing_enable_invalid_code_title,
            R.string.shopping_list_sharing_enable_invalid_code_message
        )
    }

}
