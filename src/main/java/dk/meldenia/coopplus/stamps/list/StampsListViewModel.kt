/*
 * Loads stamp transactions for the list screen and turns them into rows. The list has one header
 * built from the amount and end date set by the fragment, followed by one row per transaction.
 * After any successful load, onItemsLoaded marks the list fully loaded.
 */
package dk.meldenia.coopplus.stamps.list

import androidx.annotation.StringRes
import dk.meldenia.coopplus.core.arch.list.PaginatedListViewModel
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.stamps.data.StampsRepository
import dk.meldenia.coopplus.stamps.data.StampsTransaction
import dk.meldenia.coopplus.stamps.factory.StampsNavigator
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class StampsListViewModel @Inject constructor(
    private val repository: StampsRepository,
    private val navigator: StampsNavigator
) : PaginatedListViewModel<OverlayCommands>() {

    /**
     * Must be assigned before the first fetch, because the lazy header reads it and reading an
     * unset lateinit throws.
     */
    lateinit var infoAmount: String

    lateinit var infoText: String

    // Lazy initialized because infoText and infoAmount will not have been set in constructor, where value is needed
    private val headerViewModel by lazy { StampsListHeaderViewModel(infoAmount, infoText) }

    /**
     * The plus binds after the method chain, so only the transactions are sorted newest first by
     * created and the header always stays at index 0. For example, transactions created on days 1
     * and 3 give header, day 3, day 1.
     */
    override fun fetchPage() {
        // Results are mapped on the main thread, which is also where the lazy header is first
        // built.
        repository.fetchStampsTransactions()
            .observeOn(AndroidSchedulers.mainThread())
            .map { items ->
                listOf<DiffableItem>(headerViewModel) + items
                    .sortedByDescending { it.created }
                    .map(StampsListViewModel::StampsListItemViewModel)
            }
            .subscribe(::handleNewItems, ::handleNetworkError)
            .disposeOnInactive()
    }

    override fun onItemsLoaded(itemCount: Int) {
        // Every successful load, whatever its item count, ends pagination.
        isFullyLoaded = true
    }

    private fun handleNewItems(items: List<DiffableItem>) {
        appendItems(items)
    }

    private fun handleNetworkError(error: Throwable) {
        onLoadFailed(error)
    }

    fun onNavigateBack() {
        navigator.shouldPopBackStack()
    }

    data class StampsListHeaderViewModel(val infoAmount: String, val infoText: String) : DiffableItem {
        override fun isSameItem(other: DiffableItem): Boolean = other is StampsListHeaderViewModel // We only need one header block
        override fun hasSameContents(other: DiffableItem): Boolean = other is StampsListHeaderViewModel
    }

    data class StampsListItemViewModel(private val item: StampsTransaction) : DiffableItem {

        /**
         * The row's text and string resource come straight from the wrapped transaction.
         */
        fun getAmountText() = item.amountText
        fun getCreatedText() = item.createdText
        @StringRes
        fun getTypeRes() = item.type.stringRes

        override fun hasSameContents(other: DiffableItem): Boolean =
            other is StampsListItemViewModel && item.transactionId == other.item.transactionId

        override fun isSameItem(other: DiffableItem): Boolean =
            other is StampsListItemViewModel && item.transactionId == other.item.transactionId
    }
}
