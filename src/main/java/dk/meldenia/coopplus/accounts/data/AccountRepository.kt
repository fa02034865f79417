/*
 * Exposes a member's account balances as a cached, periodically refreshed stream. A CacheLoader
 * fetches account data from AccountsWebService using the session's user id, writes it to the Room
 * table through a ListSynchronizer, and reads it back from the DAO when serving local data.
 * Callers observe values(), either whole or filtered to one AccountType, and drive reloads through
 * refresh() or load().
 */
package dk.meldenia.coopplus.accounts.data

import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.cache.CacheLoader
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.database.ListSynchronizer
import dk.meldenia.coopplus.core.optional.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlin.math.max

class AccountRepository(private val memberWebService: AccountsWebService,
                        private val userRepository: UserSession,
                        private val accountBalanceDao: AccountBalanceDao,
                        syncTimestampProvider: KeyValueStore) {

    /**
     * Built once per repository. The same KeyValueStore holds the "account-data" entry checked
     * here and also serves as the expiry timestamp store.
     */
    private val accountDataLiveData: CacheLoader<AccountData> = with(syncTimestampProvider) {
        // A stored -1 under the loader's key is overwritten with 1 before the builder reads this
        // store through expiry().
        if (getLong("account-data") == -1L) {
            putLong("account-data", 1)
        }
        val builder = CacheLoader.Builder<AccountData>("account-data")
        builder.loader { fetchRemoteAccountData() }
        builder.cache({ accountData -> replaceLocalData(accountData) }, { loadLocalAccountData() })
        builder.expiry(TimeUnit.MINUTES.toMillis(1), syncTimestampProvider)
        // The refresh interval is 60000 + 5000 = 65000 ms, five seconds longer than the 60000 ms
        // expiry.
        builder.refreshInterval(TimeUnit.MINUTES.toMillis(1) + 5000)
        builder.build()
    }

    /**
     * Reads userId at call time, so each fetch uses whichever user the session holds at that
     * moment.
     */
    private fun fetchRemoteAccountData(): Single<AccountData> {
        return memberWebService.fetchAccountData(userRepository.userId)
    }

    private fun loadLocalAccountData(): AccountData {
        return AccountData(accountBalanceDao.loadAll())
    }

    /**
     * Hands the fetched list to a ListSynchronizer named after AccountBalanceData, which loads the
     * current rows and replaces them through the DAO. The Boolean comes from build().
     */
    private fun replaceLocalData(accountData: AccountData): Boolean {
        val data = accountData
                .data
        val builder = ListSynchronizer.Builder(data, AccountBalanceData::class.java.simpleName)
        builder.withLoader(accountBalanceDao::loadAll)
        builder.withReplacer(accountBalanceDao::replace)
        return builder.build()
    }

    /**
     * Emits once per cached AccountData, wrapping the balance for the requested type in an
     * Optional.
     */
    fun getBalanceData(type: AccountType): Observable<Optional<AccountBalanceData>> {
        return accountDataLiveData.values().map { accountData ->
            accountData.getBalanceData(type)
        }
    }

    fun getAccountData(): Observable<AccountData> {
        return accountDataLiveData.values()
    }

    /**
     * Members get a single 0 and then completion. Other roles get 200 minus the BONUS balance,
     * floored at 0. A balance of 150 gives 50, 250 gives 0, and a missing balance counts as 0,
     * giving 200.
     */
    fun getBonusRemainingCost(): Observable<Float> {
        return if (userRepository.role == Role.MEMBER) {
            Observable.fromArray(0f)
        }
        else {
            getBalanceData(AccountType.BONUS)
                    .map { remainingCost -> max(0f, 200f - (remainingCost.reference?.balance ?: 0f)) }
        }
    }

    /**
     * Only asks the cache to reload, without returning a result. Use load() to wait for
     * completion.
     */
    fun refresh() {
        accountDataLiveData.requestReload()
    }

    /**
     * attachToCurrent defaults to false. Both flags are passed through unchanged to
     * CacheLoader.loadData.
     */
    fun load(forceRefresh: Boolean,
             attachToCurrent: Boolean = false): Completable {
        return accountDataLiveData.loadData(forceRefresh, attachToCurrent)
    }
}
