/*
 * Declares the receipt data source: a cursor-paged list of statements, and a per-receipt request
 * configuration looked up by id.
 */
package dk.meldenia.coopplus.receipts.repository

import dk.meldenia.coopplus.core.model.WebRequestConfig
import dk.meldenia.coopplus.receipts.model.ReceiptStatements
import io.reactivex.Single

interface ReceiptRepository {
    fun getReceiptStatements(limit: Int, cursor: String?): Single<ReceiptStatements>
    fun getReceipt(receiptId: String): Single<WebRequestConfig>
}
