/*
 * Turns the e-money status stream and the e-money balance from account data into one EMoneyState
 * stream. observeState loads both repositories and combines their latest values. mapToState then
 * picks the state and calls activeStateFrom only for ACTIVE. Each mapped result also sets the
 * prime repository's subscribed flag, which is true only for Active.
 */
package dk.meldenia.coopplus.prime.topup

import dk.meldenia.coopplus.accounts.data.AccountBalanceData
import dk.meldenia.coopplus.accounts.data.AccountRepository
import dk.meldenia.coopplus.accounts.data.BalanceState
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.prime.data.PrimeRepository
import dk.meldenia.coopplus.prime.topup.data.EMoneyStatus
import dk.meldenia.coopplus.prime.topup.data.EMoneyStatus.*
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class EMoneyStatusProvider(
    private val topUpRepository: TopUpRepository,
    private val accountsRepository: AccountRepository,
    private val primeRepository: PrimeRepository
) {

    /**
     * UNDEFINED reaches error(). Inside combineLatest any throw ends the stream with an error, and
     * setSubscribed is then skipped. Example: PENDING gives Pending and setSubscribed(false), and
     * the balance is ignored.
     */
    private fun mapToState(
        eMoneyStatus: EMoneyStatus,
        balance: Optional<AccountBalanceData>
    ): EMoneyState = when (eMoneyStatus) {
        ACTIVE -> activeStateFrom(balance)
        INACTIVE -> EMoneyState.Terminal.Inactive
        PENDING -> EMoneyState.InProgress.Pending
        MANUAL_COMPLETION -> EMoneyState.InProgress.ManualCompletion
        DECLINED -> EMoneyState.Terminal.Declined
        FAILED -> EMoneyState.Terminal.Failed
        NOT_FOUND -> EMoneyState.Terminal.NotFound
        else -> error("Unknown eMoneyStatus $eMoneyStatus")
    }.also { result ->
        primeRepository.setSubscribed(result is EMoneyState.Active)
    }

    private fun activeStateFrom(balance: Optional<AccountBalanceData>): EMoneyState {
        val balanceData: AccountBalanceData = balance.get() ?: run {
            throw EMoneyUnavailableException("EMoney balanceData == null")
        }
        if (balanceData.balanceState == BalanceState.UNAVAILABLE) {
            throw(EMoneyUnavailableException("EMoneyBalance.balanceState == UNAVAILABLE"))
        }
        // Any state other than AVAILABLE, or a balance equal to Float.MIN_VALUE, is rejected.
        // Example: AVAILABLE with 125.5 yields Active(125.5).
        val isValid = balanceData.balanceState == BalanceState.AVAILABLE &&
            balanceData.balance != Float.MIN_VALUE
        if (!isValid) {
            throw EMoneyUnavailableException("EMoney invalid")
        }
        return EMoneyState.Active(balanceData.balance)
    }

    fun observeState(forceRefresh: Boolean = false): Observable<EMoneyState> {
        val eMoneyStatusObservable = topUpRepository
            .loadEMoneyStatus(forceRefresh)
            .andThen(topUpRepository.observeEMoneyStatus())

        val accountDataObservable = accountsRepository
            .load(forceRefresh)
            .andThen(accountsRepository.getAccountData())
            .map(EMoneyBalanceMapper.instance)
            .onErrorReturn(EmptyBalanceFallback.instance)

        // Emits only once both streams have emitted, then again on each new value from either.
        return Observables.combineLatest(
            eMoneyStatusObservable,
            accountDataObservable,
            ::mapToState
        )
    }
}
