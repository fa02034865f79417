/*
 * Adapts a bonus statement item to a row in the statement list, showing its title, amount, type
 * name and formatted date. A click passes the original item to the supplied callback.
 */
package dk.meldenia.coopplus.bonus.history

import dk.meldenia.coopplus.core.arch.list.DatedItem
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.toLocalDate
import dk.meldenia.coopplus.statements.StatementItem
import org.threeten.bp.LocalDate

class BonusStatementListItem(private val item: dk.meldenia.coopplus.bonus.domain.BonusStatementItem, private val onClick: (dk.meldenia.coopplus.bonus.domain.BonusStatementItem) -> Unit) : StatementItem(), DatedItem {
    private val itemId = item.uniqueId
    override val date: LocalDate
        get() = item.createdAt.toLocalDate()
    override val title: String = item.title
    override val amount: Float = item.amount.value
    override val id: String
        get() = itemId
    /**
     * The text is formatted once when the row is built, while date is recomputed from createdAt on
     * every read.
     */
    private val formattedDate: String = dateFormatter.format(item.createdAt)

    override val dateText: String
        get() = formattedDate

    override fun onClick() {
        onClick.invoke(item)
    }

    override val description: String = item.typeDisplayName

    companion object {
        /**
         * Kept in the companion object, so all items share one formatter.
         */
        private val dateFormatter = DateFormats.longDateTime
    }
}
