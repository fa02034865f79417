package dk.meldenia.coopplus.receipts.model

/**
 * A chunk of receipts using cursor pagination.
 *
 * @property statements list of receipts in this chunk.
 * @property nextCursor cursor to access the next batch of receipts.
 * */
data class ReceiptStatements (
    val statements: List<ReceiptItem>,
    val nextCursor: String?
)
