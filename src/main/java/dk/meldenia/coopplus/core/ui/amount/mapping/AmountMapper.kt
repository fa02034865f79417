/*
 * Turns a domain amount into the UI Amount by resolving its currency code through a
 * CurrencyProvider and passing the value straight through.
 */
package dk.meldenia.coopplus.core.ui.amount.mapping

import dk.meldenia.coopplus.core.model.domain.Amount as MoneyAmount
import dk.meldenia.coopplus.core.money.CurrencyProvider
import dk.meldenia.coopplus.core.ui.amount.Amount

fun MoneyAmount.toUiModel(currencyProvider: CurrencyProvider): Amount {
    return Amount(
        currencyProvider.forCode(currency),
        value
    )
}
