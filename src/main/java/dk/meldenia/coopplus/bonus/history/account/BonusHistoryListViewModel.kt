/*
 * Drives a paged list of bonus statements. Each fetchPage asks the use case for the next
 * statements, wraps each in a list item whose click goes to onItemClicked, and appends them with
 * month headers inserted. After a page loads, the list is marked fully loaded from the use case's
 * end flag. Clicks on payments go to the feature listener, and other items open the detail screen.
 */
package dk.meldenia.coopplus.bonus.history.account

import dk.meldenia.coopplus.bonus.BonusEventListener
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.bonus.domain.BonusStatementItem
import dk.meldenia.coopplus.bonus.domain.BonusTransactionType
import dk.meldenia.coopplus.bonus.domain.factories.BonusStatementsUseCase
import dk.meldenia.coopplus.bonus.factories.BonusNavigator
import dk.meldenia.coopplus.bonus.history.BonusStatementListItem
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.list.MonthHeaderBuilder
import dk.meldenia.coopplus.core.arch.list.PaginatedListViewModel
import dk.meldenia.coopplus.core.resources.StringResolver
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers

class BonusHistoryListViewModel(
    private val getBonusStatementsUseCase: BonusStatementsUseCase,
    private val navigator: BonusNavigator,
    private val featureCallbacks: BonusEventListener,
    stringResources: StringResolver
) : PaginatedListViewModel<OverlayCommands>() {

    private val emptyMonthItem = MonthHeaderBuilder(stringResources
        .getString(R.string.bonus_history_empty_month_text))

    override fun onItemsLoaded(page: Int) {
        isFullyLoaded = getBonusStatementsUseCase.isEndReached
    }

    override fun appendItems(newItems: List<DiffableItem>) {
        // Headers are built against the items already listed as well as the new page, using a
        // builder created with the text for an empty month.
        val itemsWithHeaders = emptyMonthItem.withMonthHeaders(listItems, newItems)
        super.appendItems(itemsWithHeaders)
    }

    override fun fetchPage() {
        val disposable = getBonusStatementsUseCase
            .loadStatements()
            .observeOn(AndroidSchedulers.mainThread())
            .map { statements ->
                statements.map {
                    BonusStatementListItem(it, this::onItemClicked)
                }
            }
            .subscribe(this::appendItems, this::onLoadFailed)
        disposeOnInactive(disposable)
    }

    private fun onItemClicked(item: BonusStatementItem) {
        timber.log.Timber.d("Bonus item clicked: $item")

        if (item.type == BonusTransactionType.PAYMENT) {
            featureCallbacks.onBonusSelected(item)
        } else {
            navigator.navigateToDetails(item.id, item.transactionId)
        }
    }

    fun openAccountStatements() {
        navigator.shouldPopBackStack()
    }
}
