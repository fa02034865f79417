/*
 * RxJava map function that turns each Optional account balance into a BonusBalance through
 * toBonusBalance, which falls back to zero amounts when reference is null.
 */
package dk.meldenia.coopplus.bonus.data.coop

import dk.meldenia.coopplus.accounts.data.AccountBalanceData
import dk.meldenia.coopplus.bonus.data.coop.mapper.toBonusBalance
import dk.meldenia.coopplus.bonus.domain.BonusBalance
import dk.meldenia.coopplus.core.optional.Optional
import io.reactivex.functions.Function

internal object BalanceMapper : Function<Optional<AccountBalanceData>, BonusBalance> {
    override fun apply(res: Optional<AccountBalanceData>): BonusBalance = res.toBonusBalance()
}
