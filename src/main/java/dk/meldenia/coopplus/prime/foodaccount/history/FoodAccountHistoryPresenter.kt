/*
 * Shows the food account's statement history as a paged list, grouped under month headers. Each
 * fetch asks the top-up repository for the next page and sorts it. The page is then wrapped in
 * clickable list items and appended through the paginated base class, which inserts month headers.
 * Clicking an item either opens the top-up flow or stores the statement in the repository and
 * navigates to it by its id.
 */
package dk.meldenia.coopplus.prime.foodaccount.history

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.list.DatedItem
import dk.meldenia.coopplus.core.arch.list.MonthHeaderBuilder
import dk.meldenia.coopplus.core.arch.list.PaginatedListViewModel
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.DEFAULT_DATE_TIME_FORMATTER
import dk.meldenia.coopplus.core.utils.extensions.toLocalDate
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.di.PrimeNavigationActions
import dk.meldenia.coopplus.prime.di.PrimeNavigator
import dk.meldenia.coopplus.prime.topup.data.EMoneyStatement
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository
import dk.meldenia.coopplus.prime.topup.data.TransactionType
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class FoodAccountHistoryPresenter(
    private val topUpRepository: TopUpRepository,
    private val primeNavigator: PrimeNavigator,
    private val primeFeatureCallbacks: PrimeNavigationActions,
    private val stringRes: StringResolver
) : PaginatedListViewModel<OverlayCommands>() {

    /**
     * Sent as the page size of each repository request.
     */
    override val pageSize = 50

    private val monthHeader = MonthHeaderBuilder(
        stringRes.getString(R.string.topup_statements_empty_month_header)
    )
    /**
     * Month headers are worked out from the items already listed plus the new batch. onItemsLoaded
     * receives only the count of fetched statements, without any inserted headers.
     */
    override fun appendItems(newItems: List<DiffableItem>) {
        super.appendItems(monthHeader.withMonthHeaders(listItems, newItems))
        onItemsLoaded(newItems.size)
    }

    /**
     * Requests page + 1 from the repository. Because observeOn comes before map, sorting and item
     * creation run on the main thread. A failed request goes to onLoadFailed instead of appending.
     */
    override fun fetchPage() {
        topUpRepository
            .getEMoneyStatements(page + 1, pageSize)
            .observeOn(AndroidSchedulers.mainThread())
            .map { list ->
                @Suppress("RedundantSamConstructor")
                val dateDescending = Comparator<EMoneyStatement> { s1, s2 ->
                    s2.createdAt.toLocalDate().toEpochDay()
                        .compareTo(s1.createdAt.toLocalDate().toEpochDay())
                }
                // Within one calendar day, a lower state ordinal sorts first. Different days keep
                // the newest-day-first order.
                val stateTieBreak = Comparator<EMoneyStatement> { s1, s2 ->
                    val dateCompare = dateDescending.compare(s1, s2)
                    if (dateCompare == 0) {
                        // A null state counts as ordinal 0, so it sorts together with the first
                        // enum constant.
                        val i1 = (s1.state?.ordinal ?: 0)
                        val i2 = (s2.state?.ordinal ?: 0)
                        i1.compareTo(i2)
                    } else {
                        dateCompare
                    }
                }
                // Last tie-break: same day and same state falls back to the full createdAt, newest
                // first. For example, two payments on one day at 09:00 and 14:00 with equal state
                // list 14:00 first.
                val monthDescendingComparator = Comparator<EMoneyStatement> { s1, s2 ->
                    val compare = stateTieBreak.compare(s1, s2)
                    if (compare == 0) {
                        s2.createdAt.compareTo(s1.createdAt)
                    } else {
                        compare
                    }
                }
                // Sorting applies only inside the fetched page. Items from earlier pages are not
                // reordered.
                list.sortedWith(monthDescendingComparator)
                    .map { StatementItem(it, stringRes, this::onItemClicked) }
            }
            .subscribe({ appendItems(it) }, this::onLoadFailed)
            .disposeOnInactive()
    }

    fun onBackClicked() {
        primeNavigator.goBack()
    }

    /**
     * PAYMENT statements go to the top-up flow through the feature callbacks. All other types are
     * first stored as the pending item in the repository, then opened by statementId.
     */
    fun onItemClicked(item: EMoneyStatement) {
        Timber.d("Statement item clicked: %s", item)
        if (item.type == TransactionType.PAYMENT) {
            primeFeatureCallbacks.openTopUp(item)
        } else {
            topUpRepository.setPendingItem(item)
            primeNavigator.openById(item.statementId)
        }
    }

    /**
     * Inner class, so it can reach the presenter, but the click handler arrives as a parameter.
     * Its date is the createdAt day, which lets it act as a DatedItem.
     */
    inner class StatementItem(
        private val item: EMoneyStatement,
        private val stringRes: StringResolver,
        private val onClick: (EMoneyStatement) -> Unit
    ) : dk.meldenia.coopplus.statements.StatementItem(), DatedItem {
        override val id = item.statementId.toString()
        override val title = item.title
        override val amount = item.amount
        override val dateText = DEFAULT_DATE_TIME_FORMATTER.format(item.createdAt)
        override val description = stringRes.getString(item.type.resId)
        override val date = item.createdAt.toLocalDate()

        override fun onClick() = onClick.invoke(item)
    }
}
