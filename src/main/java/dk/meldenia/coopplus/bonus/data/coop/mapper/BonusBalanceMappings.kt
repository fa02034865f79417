/*
 * Builds the domain bonus balance from optional account data, with both amounts in DKK; when
 * reference is null, each amount falls back to 0.
 */
package dk.meldenia.coopplus.bonus.data.coop.mapper

import dk.meldenia.coopplus.accounts.data.AccountBalanceData
import dk.meldenia.coopplus.bonus.domain.BonusBalance
import dk.meldenia.coopplus.core.model.domain.Amount
import dk.meldenia.coopplus.core.optional.Optional

internal fun Optional<AccountBalanceData>.toBonusBalance(): BonusBalance = BonusBalance(
    balance = Amount("DKK", reference?.balance ?: 0f),
    partnerBalance = Amount("DKK", reference?.partnerReservedBalance ?: 0f)
)
