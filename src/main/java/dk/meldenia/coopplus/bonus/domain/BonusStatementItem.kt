/*
 * Holds one bonus statement entry: numeric and string ids, creation instant, amount, and a typed
 * kind and state, each with display text. It also holds from, to and details labels and nullable
 * transaction and receipt references.
 */
package dk.meldenia.coopplus.bonus.domain

import dk.meldenia.coopplus.core.model.domain.Amount
import org.threeten.bp.Instant

data class BonusStatementItem(
    val id: Long,
    val uniqueId: String,
    val transactionId: Long?,
    val title: String,
    val createdAt: Instant,
    val amount: Amount,
    val type: BonusTransactionType,
    val typeDisplayName: String,
    val state: BonusTransactionState,
    val stateDisplayName: String,
    val fromDisplayName: String,
    val toDisplayName: String,
    val detailsDisplayName: String?,
    val receiptId: String?,
)
