/*
 * Keeps a cached, observable list of gift vouchers and changes voucher state through one of two
 * web services. The cache fills itself through fetchVouchers. Redeem, cancel and release each call
 * a service and then force a cache reload. Observers of observeVouchers therefore see the new
 * state by the time the returned Completable completes.
 */
package dk.meldenia.coopplus.gifts.data.voucher

import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.cache.CacheLoader
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.suppliers.Supplier
import dk.meldenia.coopplus.gifts.data.GiftsSecondaryFeature
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class VoucherRepository(
    private val service: VouchersWebService,
    private val coopService: CoopVouchersWebService,
    private val featureManager: FeatureToggles,
    private val userRepository: UserSession,
    syncTimestampProvider: KeyValueStore
) {
    private val vouchers: CacheLoader<List<Voucher>>

    init {
        // Expiry is 180,000 ms and takes the store passed in as syncTimestampProvider. The refresh
        // interval is 180,000 + 5,000 = 185,000 ms, five seconds longer than the expiry.
        vouchers = CacheLoader.Builder<List<Voucher>>("gift-vouchers")
            .loader(Supplier { fetchVouchers() })
            .expiry(TimeUnit.MINUTES.toMillis(3), syncTimestampProvider)
            .refreshInterval(TimeUnit.MINUTES.toMillis(3) + 5_000)
            .build()
    }
    /**
     * Both service branches need GiftsSecondaryFeature, and isAnalyticsDisabled only picks the
     * service. With the feature off, the cache gets an empty list and no request is made.
     */
    private fun fetchVouchers(): Single<List<Voucher>> = when {
        AppInfo.instance.isAnalyticsDisabled() && featureManager.isEnabled(GiftsSecondaryFeature) ->
            service.getAvailableVouchers()
        // The coop service needs the current user id and scheme, which are read again on each
        // fetch.
        !AppInfo.instance.isAnalyticsDisabled() && featureManager.isEnabled(GiftsSecondaryFeature) ->
            coopService.getAvailableVouchers2(userRepository.getUserId(), userRepository.getUserScheme())
        else -> Single.just(emptyList())
    }

    /**
     * The service call is not gated by the feature toggle; only the reload after it is. The
     * Completable completes once the forced reload does, and fails if either step fails.
     */
    fun redeemVoucher(voucherId: Long): Completable = (when {
        AppInfo.instance.isAnalyticsDisabled() -> service.activateVoucher(voucherId)
        else -> coopService.activateVoucher2(voucherId, userRepository.getUserId(), userRepository.getUserScheme())
    }).flatMapCompletable {
        refreshVouchers(true)
    }.subscribeOn(Schedulers.io())

    fun cancelVoucher(voucherId: Long): Completable = (when {
        AppInfo.instance.isAnalyticsDisabled() -> service.deactivateVoucher(voucherId)
        else -> coopService.deactivateVoucher2(voucherId, userRepository.getUserId(), userRepository.getUserScheme())
    }).flatMapCompletable {
        refreshVouchers(true)
    }.subscribeOn(Schedulers.io())

    fun releaseVoucher(voucherId: Long): Completable = (when {
        AppInfo.instance.isAnalyticsDisabled() -> service.openVoucher(voucherId)
        else -> coopService.openVoucher2(voucherId, userRepository.getUserId(), userRepository.getUserScheme())
    }).flatMapCompletable {
        refreshVouchers(true)
    }.subscribeOn(Schedulers.io())

    /**
     * With the feature off, this completes at once and never touches the cache.
     */
    fun refreshVouchers(force: Boolean, attachToCurrent: Boolean = false): Completable = when {
            featureManager.isEnabled(GiftsSecondaryFeature) -> vouchers.loadData(force, attachToCurrent)
            else -> Completable.complete()
        }

    /**
     * After an error, the stream emits one empty list and then completes, so subscribers get no
     * later updates.
     */
    fun observeVouchers(): Observable<List<Voucher>> = vouchers
        .values()
        .onErrorReturn(VoucherErrorFallback)

    private object VoucherErrorFallback : Function<Throwable, List<Voucher>> {
        override fun apply(it: Throwable) = emptyList<Voucher>()
    }
}
