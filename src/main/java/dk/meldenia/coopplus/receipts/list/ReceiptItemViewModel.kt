/*
 * Adapts one ReceiptItem into a statement row: store name as title, amount value, formatted
 * purchase time, and a click that hands the original receipt to the callback.
 */
package dk.meldenia.coopplus.receipts.list

import dk.meldenia.coopplus.core.arch.list.DatedItem
import dk.meldenia.coopplus.core.utils.DateUtils
import dk.meldenia.coopplus.receipts.model.ReceiptItem
import dk.meldenia.coopplus.statements.StatementItem
import org.threeten.bp.LocalDate

class ReceiptItemViewModel(
    private val item: ReceiptItem,
    private val onClick: (ReceiptItem) -> Unit
) : StatementItem(), DatedItem {
    /**
     * Computed on each read, unlike the other fields fixed at construction; it keeps only the
     * calendar day of the purchase.
     */
    override val date: LocalDate
        get() = item.purchaseTimestamp.toLocalDate()
    override val id: String = item.id
    override val title: String = item.storeName
    override val amount: Float = item.amount.value

    override val description: String = ""

    override val dateText: String = DateUtils.longDateTime.format(item.purchaseTimestamp)

    override fun onClick() {
        onClick(item)
    }
}
