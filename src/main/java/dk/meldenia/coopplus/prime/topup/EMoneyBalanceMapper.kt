/*
 * Extracts the EMONEY account's balance from account data as an RxJava mapping function.
 * EMoneyStatusProvider's account stream applies the shared instance.
 */
package dk.meldenia.coopplus.prime.topup

import dk.meldenia.coopplus.accounts.data.AccountBalanceData
import dk.meldenia.coopplus.accounts.data.AccountData
import dk.meldenia.coopplus.accounts.data.AccountType
import dk.meldenia.coopplus.core.optional.Optional
import io.reactivex.functions.Function

internal class EMoneyBalanceMapper : Function<AccountData, Optional<AccountBalanceData>> {

    override fun apply(accountData: AccountData) = accountData.getBalanceData(AccountType.EMONEY)

    companion object {
        internal val instance = EMoneyBalanceMapper()
    }
}
