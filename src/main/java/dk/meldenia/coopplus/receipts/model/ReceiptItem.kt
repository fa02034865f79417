package dk.meldenia.coopplus.receipts.model

import dk.meldenia.coopplus.core.model.domain.Amount
import org.threeten.bp.LocalDateTime

/**
 * Representation of a receipt ready to be presented in view.
 *
 * @property id unique id of the receipt.
 * @property storeName name of the store where the receipt was issued.
 * @property amount total amount of the purchase that generated the receipt.
 * @property purchaseTimestamp timestamp of the purchase.
 * */
data class ReceiptItem(
    val id: String,
    val storeName: String,
    val amount: Amount,
    val purchaseTimestamp: LocalDateTime
)
