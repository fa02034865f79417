/*
 * Gives the top-up screens one access point to the e-money web service, and holds the in-memory
 * state of a top-up in progress. Every service call is tagged with the signed-in user's id from
 * UserSession and subscribed on the RxJava io scheduler, so the work runs off the calling thread.
 * Only the e-money status goes through a cache loader, which loadEMoneyStatus,
 * invalidateEMoneyStatus and observeEMoneyStatus drive. The pending amount, credit limit, consent
 * flag, operation UUID and pending statement live only in fields here, and -1 marks an unset
 * amount or limit.
 */
package dk.meldenia.coopplus.prime.topup.data

import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.cache.CacheLoader as AutoLoadingLiveData
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.suppliers.Supplier
import dk.meldenia.coopplus.core.optional.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.UUID

class TopUpRepository(
    private val service: TopUpWebService,
    private val userRepository: UserSession,
    syncTimestampProvider: KeyValueStore
) {
    /**
     * Cached under the key "emoney-status". Entries expire after 60 000 ms, with the KeyValueStore
     * passed alongside the expiry, and the refresh interval is 60 000 + 5 000 = 65 000 ms.
     */
    private val eMoneyStatusLiveData: AutoLoadingLiveData<EMoneyStatus> = AutoLoadingLiveData.Builder<EMoneyStatus>("emoney-status")
        .loader(Supplier { fetchEMoneyStatus() })
        .expiry(EMONEY_STATUS_EXPIRY_MILLIS, syncTimestampProvider)
        .refreshInterval(EMONEY_STATUS_EXPIRY_MILLIS + REFRESH_TIMEOUT)
        .build()

    /**
     * -1 means there is no pending top-up. hasPendingTopUp counts any other value, including 0, as
     * pending.
     */
    private var pendingTopUpAmount = -1
    /**
     * -1 until setCreditLimit runs, and again after clearCreditLimit.
     */
    private var creditLimit = -1
    /**
     * Sent with getEnrollmentUrl, and changed only through setConsentAccepted.
     */
    private var consentAccepted = false
    /**
     * Null until setPendingTopUpAmount runs, and again after clearPendingTopUp.
     */
    private var pendingTopUpId: UUID? = null
    private var pendingItem: EMoneyStatement? = null

    companion object {
        private const val EMONEY_STATUS_EXPIRY_MILLIS = 1000 * 60L // 1 minute
        private const val REFRESH_TIMEOUT = 5000L // 5 seconds
    }

    private fun fetchEMoneyStatus(): Single<EMoneyStatus> {
        return service.getEMoneyStatus2(memberId = userRepository.getUserId())
            .subscribeOn(Schedulers.io())
    }

    fun applyForCredit(pin: String): Single<TopUpResponse> {
        return service
            .applyForCredit2(pin, memberId = userRepository.getUserId())
            .subscribeOn(Schedulers.io())
    }

    fun observeEMoneyStatus(): Observable<EMoneyStatus> {
        return eMoneyStatusLiveData.values()
    }

    fun getCreditAvailability(): Single<Optional<CreditInfo>> {
        return service.getCreditAvailability2(memberId = userRepository.getUserId())
            .subscribeOn(Schedulers.io())
    }

    fun getCurrentCredit(): Single<Optional<CreditInfo>> {
        return service.getCreditCurrentInfo2(memberId = userRepository.getUserId())
            .subscribeOn(Schedulers.io())
    }

    fun getEMoneyStatements(page: Int, size: Int): Single<List<EMoneyStatement>> {
        return service.getEMoneyStatements2(page, size, memberId = userRepository.getUserId())
            .subscribeOn(Schedulers.io())
    }

    fun getEnrollmentUrl(): Single<String> {
        return service.getEnrollmentUrl2(consentAccepted, memberId = userRepository.getUserId())
            .subscribeOn(Schedulers.io())
    }

    fun getPendingTopUpId(): UUID? {
        return pendingTopUpId
    }

    fun getPendingItemById(operationId: Long): EMoneyStatement? {
        // Returns the stored statement only when its statementId equals operationId. It returns
        // null if nothing is stored or the ids differ.
        return pendingItem.takeIf { it?.statementId == operationId }
    }

    fun giveTopUpConsent(): Completable {
        return service.giveTopUpConsent2(memberId = userRepository.getUserId())
            .subscribeOn(Schedulers.io())
    }

    fun hasPendingTopUp(): Boolean {
        return pendingTopUpAmount != -1
    }

    fun invalidateEMoneyStatus() {
        eMoneyStatusLiveData.requestReload()
    }

    fun getCreditLimit(): Int {
        return creditLimit
    }

    fun getPendingTopUpAmount(): Int {
        return pendingTopUpAmount
    }

    fun repayCredit(pin: String): Completable {
        return service.repayCredit2(pin, memberId = userRepository.getUserId())
            .subscribeOn(Schedulers.io())
    }

    fun clearCreditLimit() {
        creditLimit = -1
    }

    fun clearPendingTopUp() {
        // The amount and the UUID are reset together, so the next setPendingTopUpAmount draws a
        // fresh id. pendingItem and creditLimit are left in place.
        pendingTopUpAmount = -1
        pendingTopUpId = null
    }

    fun setPendingItem(item: EMoneyStatement) {
        pendingItem = item
    }

    fun setConsentAccepted(accepted: Boolean) {
        consentAccepted = accepted
    }

    fun loadEMoneyStatus(isForced: Boolean): Completable {
        return eMoneyStatusLiveData.loadData(isForced, false)
    }

    fun topUpEMoney(pin: String, amount: Float, operationId: String): Single<TopUpEMoneyResponse> {
        return service.topUpEMoney2(pin, amount, operationId, memberId = userRepository.getUserId())
            .subscribeOn(Schedulers.io())
    }

    fun setCreditLimit(creditLimit: Int) {
        this.creditLimit = creditLimit
    }

    fun setPendingTopUpAmount(pendingTopUpAmount: Int) {
        this.pendingTopUpAmount = pendingTopUpAmount
        // Keeps one id per pending top-up: setting 100 and then 150 reuses the same UUID. Only
        // clearPendingTopUp lets a new one be drawn.
        if (pendingTopUpId == null) {
            pendingTopUpId = UUID.randomUUID()
            Timber.d("updatePendingTopUpAmount new UUID: $pendingTopUpId")
        }
    }
}
