/*
 * Serves the ReceiptRepository interface from the receipts web service, using page numbers as
 * cursors. A list request turns the cursor into a page number and fetches that page for the
 * current user. It then unwraps the receipt list and converts it into domain statements with a
 * next-page cursor. All network work is subscribed on the IO scheduler.
 */
package dk.meldenia.coopplus.receipts.data.coop

import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.model.WebRequestConfig
import dk.meldenia.coopplus.receipts.model.ReceiptStatements
import dk.meldenia.coopplus.receipts.repository.ReceiptRepository
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

internal class CoopReceiptsRepository(
        private val service: CoopReceiptsWebService,
        private val userRepository: UserSession
) : ReceiptRepository {

    override fun getReceiptStatements(pageSize: Int, cursor: String?): Single<ReceiptStatements> {
        // A null or non-numeric cursor starts from page 1, so the first request can pass null.
        var page = cursor?.toIntOrNull()
        if (page == null) page = 1

        return service.getReceipts(page, pageSize, userRepository.userId)
                .map(ReceiptListMapper)
                .map(ReceiptPageMapper(pageSize, page))
                .subscribeOn(Schedulers.io())
    }

    override fun getReceipt(receiptId: String): Single<WebRequestConfig> {
        return service.getReceiptDetail(receiptId, userRepository.userId).subscribeOn(Schedulers.io())
    }

    private object ReceiptListMapper : Function<ReceiptListDto, List<ReceiptDto>> {
        @Throws(Exception::class)
        override fun apply(dto: ReceiptListDto): List<ReceiptDto> {
            return dto.receiptList
        }
    }

    private class ReceiptPageMapper(
            private val pageSize: Int,
            private val page: Int
    ) : Function<List<ReceiptDto>, ReceiptStatements> {

        @Throws(Exception::class)
        override fun apply(schedules: List<ReceiptDto>): ReceiptStatements {
            // Example: with pageSize 20 and page 3, 20 results give cursor "4", while 12 results
            // leave it null and paging ends.
            val size = schedules.size
            var cursor: String? = null
            // A full page means a next page may exist
            if (size >= pageSize) {
                cursor = (page + 1).toString()
            }

            // Conversion throws if any receipt lacks its id, store name or date, and that fails
            // the whole Single.
            val receipts = schedules.toDomainList()
            return ReceiptStatements(receipts, cursor)
        }
    }
}
