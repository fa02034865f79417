/*
 * Pages through receipts by keeping the cursor the repository returned last and passing it back on
 * the next call. Once a page comes back without a cursor, later calls return an empty list and
 * skip the repository.
 */
package dk.meldenia.coopplus.receipts.data

import dk.meldenia.coopplus.receipts.model.ReceiptItem
import dk.meldenia.coopplus.receipts.repository.ReceiptRepository
import io.reactivex.Single

class GetReceiptsUseCase(
    private val repository: ReceiptRepository
) {
    /**
     * Null both before the first page and after the last one; endReached tells the two apart.
     */
    private var nextCursor: String? = null
    private var endReached: Boolean = false

    fun getNextPage(): Single<List<ReceiptItem>> {
        return when {
            endReached -> {
                Single.just(listOf())
            }
            else -> {
                // Loads 25 receipts per page; a missing cursor marks the last page
                repository.getReceiptStatements(25, nextCursor)
                    .doOnSuccess { statements ->
                        nextCursor = statements.nextCursor
                        endReached = nextCursor == null
                    }
                    .map {
                        it.statements
                    }
            }
        }
    }

    fun isEndReached(): Boolean {
        return endReached
    }
}
