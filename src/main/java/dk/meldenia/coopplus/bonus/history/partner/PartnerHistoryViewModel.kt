/*
 * Shows a partner bonus history list in which pending bonuses, fetched once on each activation,
 * come first and are followed by a collapsible toggle over cancelled bonuses loaded page by page.
 * Both fetches turn each statement into a BonusStatementListItem whose click opens the details for
 * that item's id and transaction id. Opening the toggle clears isFullyLoaded and requests the next
 * cancelled page. Closing it sets isFullyLoaded and re-notifies the list. Each received page is
 * appended to cancelledItems, and buildItems flattens everything into the rows the list binds.
 */
package dk.meldenia.coopplus.bonus.history.partner

import dk.meldenia.coopplus.bonus.BonusBR
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.bonus.data.coop.CoopBonusFetcher
import dk.meldenia.coopplus.bonus.domain.BonusStatementItem
import dk.meldenia.coopplus.bonus.factories.BonusNavigator
import dk.meldenia.coopplus.bonus.history.BonusStatementListItem
import dk.meldenia.coopplus.core.arch.list.BindableItem
import dk.meldenia.coopplus.core.arch.list.CollapsibleItem
import dk.meldenia.coopplus.core.arch.list.LoadingItem
import dk.meldenia.coopplus.core.arch.list.PaginatedListViewModel
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class PartnerHistoryViewModel(
    private val repository: CoopBonusFetcher,
    private val navigator: BonusNavigator
) : PaginatedListViewModel<PartnerHistoryViewModel.ItemCountListener>() {

    /**
     * Page size used both as the request size in fetchPage and through the pageSize override.
     */
    private val pageLimit = 20

    override val pageSize: Int get() = pageLimit

    // Pending items, the see-more toggle, the expanded cancelled items and the loading row
    override fun getItemCount(): Int {
        return pendingItems.size + 1 + (if (!seeMoreItem.isClosed) cancelledItems.size else 0) + (if (hasMoreItems()) 1 else 0)
    }

    /**
     * Assigning either list fires BonusBR.items, so pending and cancelled changes rebind the same
     * list.
     */
    private var pendingItems:
            List<DiffableItem> by createBindableField(emptyList(), BonusBR.items, false)

    private var cancelledItems:
            List<DiffableItem> by createBindableField(emptyList(), BonusBR.items, false)
    
    inner class SeeMoreItem : CollapsibleItem() {
        override fun getToggleTextRes(): Int = 
            if (isClosed) R.string.bonus_seemore_open else R.string.bonus_seemore_close

        override fun toggle() {
            // A flip is ignored while a page request is running, so toggling cannot start a second
            // load.
            if (isInProgress) return
            isClosed = !isClosed
            // Passes the new closed state, so closing marks the list fully loaded and opening
            // triggers the next page request.
            handleLoadingChanged(isClosed)
        }
        
        // Only one toggle row exists, so any SeeMoreItem matches any other when diffing.
        override fun hasSameContents(other: DiffableItem): Boolean = other is SeeMoreItem
        override fun isSameItem(other: DiffableItem): Boolean = other is SeeMoreItem
    }
    
    private val seeMoreItem: SeeMoreItem = SeeMoreItem()
    
    /**
     * The type tells the pending and cancelled placeholders apart: isSameItem matches any empty
     * item, while hasSameContents also needs an equal type.
     */
    inner class EmptyStateItem(private val type: String) : BindableItem() {
        private val textRes = R.string.bonus_history_no_data_text
        override fun getIconRes(): Int = textRes
        override fun hasSameContents(other: DiffableItem) = other is EmptyStateItem && other.type == type
        override fun isSameItem(other: DiffableItem) = other is EmptyStateItem
    }
    
    /**
     * For example, with 3 pending items, 5 cancelled items, the toggle open and more pages left,
     * this builds 3 + toggle + 5 + loading row = 10 rows.
     */
    override fun buildItems(): List<DiffableItem> = ArrayList<DiffableItem>(getItemCount())
        .apply {
            addAll(pendingItems)
            if (cancelledItems.isNotEmpty()) {
                add(seeMoreItem)
                if (!seeMoreItem.isClosed) {
                    addAll(cancelledItems)
                }
            }
            if (hasMoreItems()) add(LoadingItem)
        }

    override fun appendItems(items: List<DiffableItem>) {
        isInProgress = false
        // Counts pages received. fetchPage asks for page + 1, so after the first append the next
        // request is for page 2.
        page++
        cancelledItems = cancelledItems + items
        
        // An open toggle with no cancelled results shows a placeholder row instead of nothing.
        if (!seeMoreItem.isClosed && cancelledItems.isEmpty()) {
            cancelledItems = listOf(EmptyStateItem("cancelled"))
        }
        
        // Receives the size of the fetched page, counted before any placeholder is added.
        onItemsLoaded(items.size)
        
        // The listener gets a count only once, after the first cancelled page arrives.
        if(page == 1) {
            content?.setItemCount(getItemCount() + 1 - cancelledItems.size)
        }
    }
    
    override fun fetchPage() {
        // Results are handled on the main thread, failures go to onLoadFailed, and the
        // subscription is dropped when the model turns inactive.
        repository.fetchCancelledBonuses(page + 1, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .map { list ->
                    list.map { BonusStatementListItem(it, this::onItemClicked) }
                }
                .subscribe(::appendItems, ::onLoadFailed)
                .disposeOnInactive()
    }

    override fun activate() {
        super.activate()
        
        // Pending bonuses come in a single unpaged request that is repeated on every activation
        // after the base setup.
        repository.fetchWaitingBonuses()
            .observeOn(AndroidSchedulers.mainThread())
            .map { list ->
                list.map { BonusStatementListItem(it, this::onItemClicked) }
            }
            .subscribe(::handlePendingBonusItems, ::onLoadFailed)
            .disposeOnInactive()
    }

    private fun handlePendingBonusItems(items: List<DiffableItem>) {
        pendingItems = if (items.isEmpty()) {
            listOf(EmptyStateItem("pending"))
        } else {
            items
        }
    }

    /**
     * Called with isClosed, so isVisible is true when the toggle has just closed.
     */
    private fun handleLoadingChanged(isVisible: Boolean) {
        if (isVisible) {
            isFullyLoaded = true
            notifyPropertyChanged(BonusBR.items)
        } else {
            isFullyLoaded = false
            loadNextPage()
        }
    }

    private fun onItemClicked(item: BonusStatementItem) {
        Timber.d("Bonus item clicked: $item")
        navigator.navigateToDetailsByDate(item.id, item.transactionId)
    }

    fun navigateBack() {
        navigator.shouldPopBackStack()
    }
    
    interface ItemCountListener : OverlayCommands {
        fun setItemCount(count: Int)
    }
}
