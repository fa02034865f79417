/*
 * Loads one bonus statement item by id and turns it into a detail list of labelled text rows
 * separated by dividers. Callers set bonusItemId, and optionally accountId, before activate.
 * Activate then starts the fetch, or reports an error if no id is set. The fetch runs through the
 * use case and delivers on the main thread. It flags progress while subscribed and replaces items
 * with the built rows. The subscription is disposed when the view model goes inactive.
 */
package dk.meldenia.coopplus.bonus.history.account

import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.bonus.domain.BonusStatementItem
import dk.meldenia.coopplus.bonus.domain.factories.GetBonusItemUseCase
import dk.meldenia.coopplus.bonus.history.BonusStatementsViewModel
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.money.CurrencyProvider
import dk.meldenia.coopplus.core.money.NumberFormatter
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.formatInstant
import dk.meldenia.coopplus.statements.details.DividerItem
import dk.meldenia.coopplus.statements.details.TextItem
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers

class BonusDetailViewModel(
    private val getBonusStatementItemUseCase: GetBonusItemUseCase,
    moneyFormatProvider: NumberFormatter,
    currencyProvider: CurrencyProvider,
    dialogManager: DialogPresenter,
    stringResources: StringResolver
) : BonusStatementsViewModel(moneyFormatProvider, currencyProvider, dialogManager, stringResources = stringResources) {

    var bonusItemId: Long? = null
    var accountId: Long? = null

    override fun getTitle() = stringResources.getString(R.string.bonus_details_screen_title)

    override fun activate() {
        super.activate()
        // Copied into a local so the null check smart-casts, since the mutable property could
        // change between the check and its use.
        val bonusItemId = bonusItemId
        if (bonusItemId != null) {
            fetchStatementItem(bonusItemId)
        } else {
            handleDataLoadingError(IllegalStateException("Can't get more information " +
                "bonusItemId: ${this.bonusItemId}"))
        }
    }

    private fun fetchStatementItem(bonusItemId: Long) {
        // isInProgress is set on subscribe and cleared in doFinally, so it resets on success,
        // error or disposal alike.
        val disposable = getBonusStatementItemUseCase
            .execute(bonusItemId, accountId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doFinally { isInProgress = false }
            .subscribe(
                { items = buildStatementItems(it) },
                { handleDataLoadingError(it) }
            )

        disposeOnInactive(disposable)
    }

    private fun buildStatementItems(statementItem: BonusStatementItem): List<DiffableItem> {
        val items = mutableListOf<DiffableItem>()

        items.add(DividerItem())
        items.add(TextItem(R.string.statement_detail_to, statementItem.toDisplayName))
        items.add(TextItem(R.string.statement_detail_from, statementItem.fromDisplayName))
        items.add(TextItem(
            R.string.statement_detail_amount,
            statementItem.amount?.let {
                val currencySymbol = currencyProvider.forCode(it.currency).symbol
                moneyFormatProvider.format(it.value, currencySymbol = currencySymbol)
            } ?: ""
        ))

        val details = statementItem.detailsDisplayName
        // The details row and its divider are added only for non-empty details text, so a null or
        // empty value yields two fewer rows.
        if (details.isNullOrEmpty()) {
            // Do nothing
        } else {
            items.add(DividerItem())
            items.add(TextItem(R.string.statement_detail_details, details))
        }
        items.add(DividerItem())
        items.add(TextItem(R.string.statement_detail_id, statementItem.id.toString()))
        items.add(TextItem(R.string.statement_detail_type, statementItem.typeDisplayName))
        items.add(TextItem(R.string.statement_detail_date,
            statementItem.createdAt?.let { it.formatInstant(DateFormats.longDateTime) } ?: ""
        ))
        items.add(TextItem(R.string.statement_detail_status, statementItem.stateDisplayName))

        return items
    }
}
