/*
 * Turns any error into an absent balance and ignores the throwable. EMoneyStatusProvider uses the
 * shared instance so that account-load failures yield an empty Optional.
 */
package dk.meldenia.coopplus.prime.topup

import dk.meldenia.coopplus.accounts.data.AccountBalanceData
import dk.meldenia.coopplus.core.optional.Optional
import io.reactivex.functions.Function

internal class EmptyBalanceFallback : Function<Throwable, Optional<AccountBalanceData>> {

    override fun apply(error: Throwable) = Optional.absent<AccountBalanceData>()

    internal companion object {
        internal val instance = EmptyBalanceFallback()
    }
}
