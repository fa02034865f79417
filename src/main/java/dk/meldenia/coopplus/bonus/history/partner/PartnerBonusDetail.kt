/*
 * Loads one bonus statement item by id when the view model activates, shows it as a flat list of
 * divider and label/value rows, and picks the screen title from it. Callers must set bonusItemId,
 * and optionally transactionId, before activate runs, because activate reads them once. If no id
 * is set, an error is reported and nothing loads. The loaded item goes into a bindable field, and
 * its rows replace items in the same main-thread callback.
 */
package dk.meldenia.coopplus.bonus.history.partner

import dk.meldenia.coopplus.bonus.BonusBR
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.bonus.domain.BonusStatementItem
import dk.meldenia.coopplus.bonus.domain.BonusTransactionState
import dk.meldenia.coopplus.bonus.domain.factories.GetBonusItemUseCase
import dk.meldenia.coopplus.bonus.history.BonusStatementsViewModel
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.money.CurrencyProvider
import dk.meldenia.coopplus.core.money.NumberFormatter
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.formatInstant
import dk.meldenia.coopplus.core.utils.extensions.toBoldSpannedText
import dk.meldenia.coopplus.statements.details.DividerItem
import dk.meldenia.coopplus.statements.details.TextItem
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers

class PartnerBonusDetail(
        private val getBonusStatementItemUseCase: GetBonusItemUseCase,
        moneyFormatProvider: NumberFormatter,
        currencyProvider: CurrencyProvider,
        dialogManager: DialogPresenter,
        stringResources: StringResolver) : BonusStatementsViewModel(moneyFormatProvider, currencyProvider, dialogManager, stringResources) {

    /**
     * Stays null until a load succeeds, so getTitle falls back to the default title until then:
     * with item null, the state check is false and the name check is false.
     */
    private var item: BonusStatementItem? by createBindableField<BonusStatementItem?>(null, BonusBR.item)
    var bonusItemId: Long? = null
    var transactionId: Long? = null

    override fun getTitle(): String {
        return when {
            item?.state == BonusTransactionState.CANCELLED -> stringResources.getString(R.string.bonus_account_transaction_detail_header_cancelled)
            // The !! relies on the check before it, which passes only when both item and its
            // fromDisplayName are non-null and non-empty.
            item?.fromDisplayName.isNullOrEmpty().not() -> item!!.fromDisplayName
            else -> stringResources.getString(R.string.bonus_details_screen_title)
        }
    }

    override fun activate() {
        super.activate()
        // Copied into a local so the null check smart-casts; the mutable property itself could not
        // be smart-cast.
        val itemId = bonusItemId
        if (itemId != null) {
            // transactionId is passed through unchanged and may be null; the progress flag is set
            // on subscribe and cleared on success, error or disposal.
            val disposable = getBonusStatementItemUseCase.execute(itemId, transactionId)
                    .doOnSubscribe { isInProgress = true }
                    .doFinally { isInProgress = false }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onItemLoaded(it) }, { handleDataLoadingError(it) })

            disposeOnInactive(disposable)
        } else {
            // The message carries both ids so the missing one shows in the error.
            handleDataLoadingError(IllegalStateException("Can't get more information bonusItemId: $bonusItemId transactionId: $transactionId"))
        }
    }

    private fun onItemLoaded(item: BonusStatementItem) {
        // The item is stored before the rows are rebuilt so getTitle and the list describe the
        // same item.
        this.item = item
        items = buildDetailItems(item)

    }

    /**
     * Rows always come in this order: parties, amount and reference; an optional details block;
     * id, type, date and status; an optional history block; then two dividers and the disclaimer.
     */
    private fun buildDetailItems(item: BonusStatementItem): List<DiffableItem> {
        return buildList<DiffableItem> {
            add(DividerItem())

            add(TextItem(R.string.statement_detail_to, item.toDisplayName))
            add(TextItem(R.string.statement_detail_from, item.fromDisplayName))
            // A null amount shows as an empty string; otherwise the value is formatted with the
            // symbol looked up from the amount's currency code.
            add(TextItem(R.string.statement_detail_amount, item.amount?.run {
                moneyFormatProvider.format(value, currencySymbol = currencyProvider.forCode(currency).symbol)
            }
                    ?: ""))


            add(TextItem(R.string.statement_detail_reference, getReference(item)))
            // The details block, with its leading divider, appears only when detailsDisplayName is
            // non-empty.
            if (item.detailsDisplayName.isNullOrEmpty().not()) {
                add(DividerItem())
                add(TextItem(R.string.statement_detail_details, item.detailsDisplayName
                        ?: ""))
            }
            add(DividerItem())
            add(TextItem(R.string.statement_detail_id, item.id.toString()))
            add(TextItem(R.string.statement_detail_type, item.typeDisplayName))
            add(TextItem(R.string.statement_detail_date,
                    item.createdAt?.run { formatInstant(DateFormats.longDateTime) }
                            ?: ""))
            add(TextItem(R.string.statement_detail_status, item.stateDisplayName))
            // History appears only for cancelled items.
            if (item.state == BonusTransactionState.CANCELLED) {
                add(DividerItem())
                add(TextItem(R.string.bonus_account_detail_history, getHistoryText(item)))

            }
            add(DividerItem(false))
            add(DividerItem(false))
            // The disclaimer sits under the empty label so only its bold text shows.
            add(TextItem(R.string.empty, buildDisclaimer()))
        }
    }

    private fun getReference(item: BonusStatementItem): String {
        return item.receiptId ?: ""
    }

    /**
     * Returned as CharSequence so the bold spans from toBoldSpannedText are kept.
     */
    private fun buildDisclaimer(): CharSequence {
        val value = stringResources.getString(R.string.bonus_account_detail_disclaimer)
        return value.toBoldSpannedText()
    }

    /**
     * Reuses createdAt, so the history sentence shows the same date as the date row; a missing
     * date puts an empty string into the template.
     */
    private fun getHistoryText(item: BonusStatementItem): String {
        val date = item.createdAt?.run { formatInstant(DateFormats.longDateTime) }
                ?: ""
        return stringResources.getStringFormatted(R.string.bonus_account_detail_history_text,
                date)
    }
}
