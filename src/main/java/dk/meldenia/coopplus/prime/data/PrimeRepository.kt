/*
 * Keeps the Prime subscription data for the current user. It holds two loaders fed by
 * PrimeWebService with userRepository.userId. The overview loader is cached through primeDao and
 * expires, and the status loader refreshes on a timer. The write calls return Completables on the
 * io scheduler. Observers of either stream also update the amount and benefits in
 * PrimePreferences, which the getCached getters read back. The remaining flags are plain reads and
 * writes on preferences or on an in-memory field.
 */
package dk.meldenia.coopplus.prime.data

import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.cache.CacheLoader as AutoLoadingLiveData
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.suppliers.Function
import dk.meldenia.coopplus.core.suppliers.Supplier
import dk.meldenia.coopplus.prime.benefitsAsTrackingParam
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class PrimeRepository(
    primeWebService: PrimeWebService,
    primeDao: PrimeOverviewLoader,
    primePreferences: PrimePreferences,
    userRepository: UserSession,
    syncTimestampProvider: KeyValueStore
) {
    private val primeWebService = primeWebService
    private val primeDao = primeDao
    private val preferences = primePreferences
    private val userRepository = userRepository
    /**
     * Only setProcessing and isProcessing touch this flag; nothing else in the repository sets it,
     * and it is not persisted.
     */
    private var syncing: Boolean = false
    private val overviewLiveData: AutoLoadingLiveData<PrimeOverview>
    private val primeStatusLiveData: AutoLoadingLiveData<PrimeStatus>
fun isSubscribed(): Boolean = preferences.isUserAwareOfPrime

    fun observeOverview(): Observable<PrimeOverview> {
        // Preferences are updated only while something subscribes to this stream; otherwise
        // getCachedAmount and getCachedBenefits keep their previous values.
        return overviewLiveData.values()
            .doOnNext { data: PrimeOverview -> this.saveSubscriptionInfo(data) }
    }

    fun getCachedBenefits(): String? = preferences.primeSubscriptionBenefits

    fun invalidateOverview() {
        overviewLiveData.requestReload()
    }

    fun processPayment(pin: String): Completable {
        // userId is read when this method is called, not when the Completable is subscribed, and
        // the request runs on the io scheduler; the other write calls below follow the same
        // pattern.
        return primeWebService.processManually2(pin, userRepository.userId).subscribeOn(Schedulers.io())
    }



    /**
     * Writes foodAccountExist, the flag hasPrime2 reads, while isSubscribed reads
     * isUserAwareOfPrime.
     */
    fun setSubscribed(value: Boolean) {
        preferences.foodAccountExist = value
    }

    fun initiateSubscription(amount: Float, benefits: List<PrimeBenefit>): Completable {
        return primeWebService
            .initiateSubscription2(amount, benefits, userRepository.userId)
            .subscribeOn(Schedulers.io())
    }

    fun getCachedAmount(): Float = preferences.primeSubscriptionAmount

    fun setProcessing(value: Boolean) {
        syncing = value
    }

    /**
     * Both loader fields are assigned here; Kotlin runs property initializers and init blocks in
     * textual order, so the service, dao and preferences fields above are already set.
     */
    init {
        val overviewBuilder: AutoLoadingLiveData.Builder<PrimeOverview> = AutoLoadingLiveData.Builder("prime-overview")
        val maximumCacheAge: Long = TimeUnit.MINUTES.toMillis(1)
        val statusFunction = AutoLoadingLiveData.Builder<PrimeStatus>("prime-status")
        // The overview loader fetches with fetchOverview, stores results through replaceOverview,
        // and reads the stored copy back through loadCached. Its expiry gets a one-minute maximum
        // age, 60000 ms, together with syncTimestampProvider.
        overviewLiveData = overviewBuilder.loader(Supplier { this.fetchOverview() })
            .cache(
                Function<PrimeOverview, Boolean> { data ->
                    replaceOverview(data!!)
                    true
                },
                FunctionSupplier(::loadCached)
            )
            .expiry(maximumCacheAge, syncTimestampProvider)
            .build()
        // The status loader has no cache or expiry, only a 30-second refresh interval, 30000 ms.
        primeStatusLiveData = statusFunction.loader(Supplier { this.fetchStatus() })
            .refreshInterval(TimeUnit.SECONDS.toMillis(30))
            .build()
        preferences.isUserAwareOfPrime
    }

    fun cancelSubscription(pin: String): Completable {
        return primeWebService.cancelSubscription2(pin, userRepository.userId).subscribeOn(Schedulers.io())
    }

    fun observeStatus(): Observable<PrimeStatus> {
        return primeStatusLiveData.values()
            .doOnNext { data: PrimeStatus -> saveSubscriptionStatus(data) }
    }

    fun hasPrime2(): Boolean {
        return preferences.foodAccountExist
    }

    fun refreshStatus(isForced: Boolean): Completable {
        // Unlike refreshOverview, loadData is called as soon as this method runs, not when the
        // result is subscribed.
        return primeStatusLiveData.loadData(isForced, false)
    }

    fun setPrimeFlag(value: Boolean) {
        preferences.isUserAwareOfPrime = value
    }

private fun loadCached(): PrimeOverview? {
    return primeDao.buildOverview()
}
    private fun replaceOverview(data: PrimeOverview): Boolean {
        // primeDao.refresh() runs before the new overview is applied, and the method always
        // returns true.
        primeDao.refresh()
        primeDao.applyOverview(data)
        return true
    }

    fun renewSubscription(pin: String): Completable {
        return primeWebService.renewSubscription2(pin, userRepository.userId).subscribeOn(Schedulers.io())
    }

    fun refreshOverview(isForced: Boolean = false): Completable {
        // defer postpones loadData until subscription, so each subscription to the returned
        // Completable calls it again.
        return Completable.defer(
            Callable {
                overviewLiveData.loadData(isForced, false)
            }
        )
    }


private fun fetchOverview(): Single<PrimeOverview> {
    return primeWebService.getSubscription2(userRepository.userId)
}

    fun isProcessing(): Boolean = syncing

    private fun saveSubscriptionInfo(data: PrimeOverview) {
        val overview = data.data
        val primePair: Pair<Number?, List<PrimeBenefit>> =
            if (overview.status.hasPrime()) {
                val collection2 = ArrayList<PrimeBenefit>()
                for (category in overview.extraPackage.categories) {
                    collection2.addAll(category.benefits)
                }
                Pair(
                    (overview.subscription?.amount),
                    collection2.asSequence().filter { item -> item.isRemovable }.toList()
                )
            } else {
                // Without Prime, the amount is 0 and the benefit list is empty.
                Pair(
                    0.0f,
                    emptyList<PrimeBenefit>()
                )
            }
        val amount: Number? = primePair.component1()
        // A null amount is stored as 0.0f.
        preferences.primeSubscriptionAmount = amount?.toFloat() ?: 0.0f
        preferences.primeSubscriptionBenefits =
            primePair.component2().benefitsAsTrackingParam()
    }
    private fun saveSubscriptionStatus(data: PrimeStatus) {
        // Only the no-Prime case clears the cached values; with Prime they are left for
        // saveSubscriptionInfo to set.
        if (!data.hasPrime()) {
            preferences.primeSubscriptionAmount = 0.0f
            preferences.primeSubscriptionBenefits = ""
        }
    }

    private fun fetchStatus(): Single<PrimeStatus> {
        return primeWebService.getStatus2(userRepository.userId)
    }

    fun createSubscription(
        amount: Float,
        benefits: List<PrimeBenefit>,
        pin: String
    ): Completable {
        return primeWebService.createSubscription2(amount, benefits, pin, userRepository.userId)
            .subscribeOn(Schedulers.io())
    }

    /**
     * pin may stay null and is passed to updateSubscription2 unchanged.
     */
    fun updateSubscription(
        amount: Float,
        benefits: List<PrimeBenefit>,
        pin: String? = null
    ): Completable {
        return primeWebService
            .updateSubscription2(amount, benefits, pin, userRepository.userId)
            .subscribeOn(Schedulers.io())
    }

}
