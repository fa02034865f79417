/*
 * Loads bonus statements page by page from the repository, 25 items per request, and keeps the
 * server's cursor between calls. Each successful load stores the next cursor, and a null cursor
 * marks the end. After that, loadStatements returns an empty list without calling the repository.
 * The paging state lives in the instance, so successive calls on one instance continue from the
 * last page that loaded.
 */
package dk.meldenia.coopplus.bonus.domain.factories

import dk.meldenia.coopplus.bonus.domain.BonusStatementItem
import dk.meldenia.coopplus.bonus.domain.BonusStatements
import dk.meldenia.coopplus.bonus.domain.repository.BonusRepository
import io.reactivex.Single
import io.reactivex.functions.Function

class BonusStatementsUseCase(private val bonusRepository: BonusRepository) {

    /**
     * Null before the first load, so the first request asks for the first page.
     */
    private var nextKey: String? = null
    private var endReached = false
    val isEndReached get() = endReached

    fun loadStatements(): Single<List<BonusStatementItem>> {
        return if (!endReached) {
            bonusRepository
                    .getBonusStatements(ITEMS_PER_PAGE, nextKey)
                    .doOnSuccess { statements ->
                        nextKey = statements.nextCursor
                        endReached = nextKey == null
                    }
                    .map(StatementsMapper)
        } else {
            Single.just(emptyList())
        }
    }

    private object StatementsMapper : Function<BonusStatements, List<BonusStatementItem>> {
        override fun apply(response: BonusStatements): List<BonusStatementItem> {
            return response.statements
        }
    }

    companion object {
        internal const val ITEMS_PER_PAGE = 25
    }
}
