/*
 * Builds the detail rows for one e-money statement, looked up by id in TopUpRepository.
 * loadStatement fetches the statement and assigns the rows to the base class's items in one
 * synchronous step. When the lookup gives null, every text field shows the "-" placeholder. The
 * amount is the one exception, and it formats as zero.
 */
package dk.meldenia.coopplus.prime.foodaccount.history

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.money.CurrencyProvider
import dk.meldenia.coopplus.core.money.NumberFormatter
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.formatOrEmpty
import dk.meldenia.coopplus.core.utils.extensions.nullIfBlank
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.topup.data.EMoneyStatement
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository
import dk.meldenia.coopplus.prime.topup.transactionStateToResId
import dk.meldenia.coopplus.statements.details.StatementDetailsViewModel as BaseStatementDetailsViewModel
import dk.meldenia.coopplus.statements.details.DividerItem
import dk.meldenia.coopplus.statements.details.TextItem
import io.brivafen.mvvm.recycler.DiffableItem
import javax.inject.Inject

class StatementDetailsViewModel @Inject constructor(
    private val topUpRepository: TopUpRepository,
    private val currencyProvider: CurrencyProvider,
    private val moneyFormatProvider: NumberFormatter,
    private val stringRes: StringResolver
) : BaseStatementDetailsViewModel<OverlayCommands>() {

    fun loadStatement(statementId: Long) {
        // The lookup runs on the calling thread, and items is replaced outright each time, so
        // calling again with another id swaps the whole list.
        items = buildDetailItems(topUpRepository.getPendingItemById(statementId))
    }

    override fun getTitle(): String {
        return stringRes.getString(R.string.topup_statement_list_title)
    }

    private fun buildDetailItems(emoney: EMoneyStatement?): List<DiffableItem> {
        // The symbol always comes from the DKK currency, whatever the statement holds.
        val currency = currencyProvider.forCode("DKK").symbol
        // A missing statement formats 0.0F here rather than showing the placeholder, so the amount
        // row never reads "-".
        val amount = moneyFormatProvider.format(emoney?.amount ?: 0.0F, currencySymbol = currency)
        // formatOrEmpty gives an empty string for a null date, and ifEmpty then turns that into
        // the placeholder.
        val createdAt = emoney?.createdAt.formatOrEmpty(DateFormats.longDateTime)
            .ifEmpty { DEFAULT_PLACE_HOLDER }
        val state = emoney?.run { stringRes.getString(emoney.state.transactionStateToResId()) } ?: DEFAULT_PLACE_HOLDER
        val from = emoney?.from ?: DEFAULT_PLACE_HOLDER
        val to = emoney?.to ?: DEFAULT_PLACE_HOLDER
        // Blank ids, such as an empty or all-space string, are turned into null and so show the
        // placeholder too.
        val id = emoney?.statementId.nullIfBlank() ?: DEFAULT_PLACE_HOLDER
        val type = emoney?.run { stringRes.getString(emoney.type.resId) } ?: DEFAULT_PLACE_HOLDER

        // Two groups, each led by a divider: the from, to and amount rows, then the id, type, date
        // and status rows.
        return listOf(
            DividerItem(),
            TextItem(R.string.statement_detail_from, from),
            TextItem(R.string.statement_detail_to, to),
            TextItem(R.string.statement_detail_amount, amount),
            DividerItem(),
            TextItem(R.string.statement_detail_id, id),
            TextItem(R.string.statement_detail_type, type),
            TextItem(R.string.statement_detail_date, createdAt),
            TextItem(R.string.statement_detail_status, state)
        )
    }

    companion object {
        private const val DEFAULT_PLACE_HOLDER = "-"
    }
}
