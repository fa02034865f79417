package dk.meldenia.coopplus.core.arch.list

import androidx.annotation.CallSuper
import dk.meldenia.coopplus.core.arch.ActionIds
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.navigation.target.NavTargets
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import timber.log.Timber

abstract class PaginatedListViewModel<C: OverlayCommands> : BaseViewModel<C>() {

    /**
     * Counts the pages appended so far. It is raised only in appendItems, so loadNextPage logs
     * page + 1 as the page being fetched.
     */
    protected var page = 0

    protected open val pageSize = 20

    open val prefetchDistance = 3


    /**
     * Set once the last page has been loaded
     */
    protected var isFullyLoaded by createBindableFields(false, ActionIds.items, ActionIds.listState)

    /**
     * List with current diffable loaded items
     */
    protected var listItems by createBindableFields(emptyList<DiffableItem>(), *intArrayOf(ActionIds.items, ActionIds.listState, ActionIds.listEmpty), notifyOnChange = false)

    /**
     * Boolean set to indicate if we are fetching a page
     * And an action id for informing the binds that fetching state has changed
     */
    open var isInProgress by createBindableFields(false, ActionIds.inProgress, ActionIds.listState)
        protected set

    /**
     * Start loading next page
     */
    open fun loadNextPage() {
        // Only if we are not loading to prevent duplicate requests
        if (isInProgress || isFullyLoaded) return
        // Set before fetchPage so further calls return early until appendItems or onLoadFailed
        // clears it.
        isInProgress = true
        Timber.d("Loading more items: %s", page + 1)
        fetchPage()
    }

    /**
     * Ensure that we have loaded atleast the first page
     */
    override fun activate() {
        super.activate()
        ensureLoaded()
    }

    /**
     * Restarts loading if the list is empty or a load is still marked as in progress
     */
    open fun ensureLoaded() {
        // Trigger loading anyway if content list is still empty
        if (isListEmpty() || isInProgress) {
            // Cleared first, or loadNextPage would return early. A load still marked in progress
            // is started again instead of skipped.
            isInProgress = false
            loadNextPage()
        }
    }

    /**
     * To be Implemented: Fetch next page
     */
    protected abstract fun fetchPage()

    /**
     * Is the list with content empty
     */
    fun isListEmpty() = listItems.isEmpty()

    /**
     * Build list of the items
     */
    @CallSuper
    open fun buildItems(): List<DiffableItem> {
        // Capacity matches getItemCount: the loaded items plus one slot for LoadingItem while more
        // pages can load.
        val items = ArrayList<DiffableItem>(getItemCount())
        items.addAll(listItems)
        // Add loading item if list is not completed
        if (hasMoreItems()) items.add(LoadingItem)
        return items
    }

    /**
     * Append a page with new items
     */
    protected open fun appendItems(newItems: List<DiffableItem>) {
        // Cleared before onItemsLoaded, which may then set isFullyLoaded for a short page.
        isInProgress = false
        page++
        listItems += newItems
        onItemsLoaded(newItems.size)
    }

    /**
     * Check if we should load more items
     */
    protected open fun hasMoreItems() = !isFullyLoaded && !isListEmpty()

    @CallSuper
    protected open fun onItemsLoaded(newItemsCount: Int) {

        // A short page marks the end. With pageSize 20, a page of 7 ends the list. A full page of
        // 20 keeps it open, and a following page of 0 items ends it.
        if (newItemsCount < pageSize) {
            Timber.d("Loaded ${newItemsCount}<$pageSize items. List is now fully loaded!")
            isFullyLoaded = true
        }
    }

    /**
     * Must agree with the size of the list that buildItems returns.
     */
    protected open fun getItemCount() = listItems.size + if (hasMoreItems()) 1 else 0

    /**
     * Handles failure to loading paginated list
     */
    protected open fun onLoadFailed(throwable: Throwable) {
        Timber.e(throwable, "List data loading failed: ")
        // Also stops paging: loadNextPage returns early from now on, including from ensureLoaded.
        isFullyLoaded = true
        isInProgress = false
        // The error is shown only when nothing has loaded yet. When the dialog emits, the app
        // navigates to secondTarget.
        if (isListEmpty()) {
            content?.showErrorDialog2(GenericDataLoadError)
                ?.subscribe {
                    content?.navigateTo(NavTargets.secondTarget)
                }
        }
    }
}
