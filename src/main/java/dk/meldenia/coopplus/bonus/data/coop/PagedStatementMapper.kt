package dk.meldenia.coopplus.bonus.data.coop

import dk.meldenia.coopplus.bonus.data.coop.mapper.toStatementItems
import dk.meldenia.coopplus.bonus.domain.BonusStatements
import io.reactivex.functions.Function

internal class PagedStatementMapper(
    private val pageSize: Int,
    private val page: Int
) : Function<List<BonusItem>, BonusStatements> {
    /**
     * With pageSize 20 on page 2, 20 items yield cursor "3" and 7 yield none. A full last page
     * costs one extra fetch.
     */
    override fun apply(it: List<BonusItem>): BonusStatements {
        // A short page is the last one; otherwise the next page number becomes the cursor
        val nextPage = if (it.size < pageSize) null else page + 1
        return BonusStatements(it.toStatementItems(), nextPage?.toString())
    }
}
