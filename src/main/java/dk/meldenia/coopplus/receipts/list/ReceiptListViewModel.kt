/*
 * Drives the paginated receipt list. fetchPage asks the use case for the next page, wraps each
 * receipt in a row view model on the main thread, and appends the rows with month headers merged
 * in. After each append the fully-loaded flag is copied from the use case, and load errors go to
 * onLoadFailed. Clicking a row opens its details only while the network is connected, otherwise an
 * error dialog is shown.
 */
package dk.meldenia.coopplus.receipts.list

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.list.MonthHeaderBuilder
import dk.meldenia.coopplus.core.arch.list.PaginatedListViewModel
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.NetworkUnavailableError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.services.NetworkManager
import io.brivafen.mvvm.recycler.DiffableItem
import dk.meldenia.coopplus.receipts.R
import dk.meldenia.coopplus.receipts.model.ReceiptItem
import dk.meldenia.coopplus.receipts.data.GetReceiptsUseCase
import dk.meldenia.coopplus.receipts.domain.ReceiptNavigator
import io.reactivex.android.schedulers.AndroidSchedulers

class ReceiptListViewModel(
    private val getReceiptsUseCase: GetReceiptsUseCase,
    private val navigator: ReceiptNavigator,
    private val networkManager: NetworkManager,
    private val dialogManager: DialogPresenter,
    stringResources: StringResolver
) : PaginatedListViewModel<OverlayCommands>() {

    private val emptyMonthHelper = MonthHeaderBuilder(
        stringResources.getString(R.string.receipts_empty_month_text)
    )

    override fun onItemsLoaded(count: Int) {
        // The count is ignored; the use case alone decides when the last page has been loaded.
        isFullyLoaded = getReceiptsUseCase.isEndReached()
    }

    override fun appendItems(newItems: List<DiffableItem>) {
        // Headers are built from the rows already in listItems together with the new page, before
        // the base class appends the result.
        super.appendItems(emptyMonthHelper.withMonthHeaders(listItems, newItems))
        onItemsLoaded(newItems.size)
    }

    override fun fetchPage() {
        val disposable = getReceiptsUseCase.getNextPage()
            .observeOn(AndroidSchedulers.mainThread())
            .map { items ->
                items.map {
                    ReceiptItemViewModel(it, this::onItemClicked)
                }
            }
            .subscribe(
                this::appendItems,
                this::handleNetworkError
            )

        // Ties the request to the base class lifecycle so it is disposed when the view model goes
        // inactive.
        disposeOnInactive(disposable)
    }

    private fun handleNetworkError(e: Throwable) {
        onLoadFailed(e)
    }

    private fun onItemClicked(item: ReceiptItem) {
        // Checked at click time, so rows loaded while online still show the error dialog instead
        // of navigating once the connection drops.
        if (networkManager.isConnected.not()) {
            val disposable = dialogManager.showErrorDialog(NetworkUnavailableError)
                .subscribe()
            disposeOnInactive(disposable)
        } else {
            navigator.openReceiptDetails(item.id)
        }
    }

    fun navigateBack() {
        navigator.shouldPopBackStack()
    }
}
