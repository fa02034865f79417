/*
 * Runs the Scan & Pay check-in whenever the screen activates with a session present. It picks one
 * flow from the session: restore an existing basket, a geo check-in by nearby stores, or a QR
 * check-in by start code. The geo and QR flows validate payment options, then resolve a store into
 * storeId, storeName and storeRetailGroup, and only then create the basket from storeId. Failing
 * steps are retried through retryWhen with DialogRetryErrorHandler. Any terminal error shows a
 * dialog and then clears the session.
 */
package dk.meldenia.coopplus.scanpay.selfscan

import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.core.arch.commands.DefaultCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker
import dk.meldenia.coopplus.core.arch.presenters.checkLocationPermission
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.error.exception.AppException
import dk.meldenia.coopplus.core.error.exception.RetryRejectedException
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.navigation.target.SettingsNavTarget
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.ScanPayTrackingEvents
import dk.meldenia.coopplus.scanpay.logCheckInFailed
import dk.meldenia.coopplus.scanpay.BasketErrorMapper
import dk.meldenia.coopplus.scanpay.selfcheckout.DialogRetryErrorHandler
import dk.meldenia.coopplus.scanpay.showErrorSettingsActionDialog
import dk.meldenia.coopplus.scanpay.core.LocationDisabledError
import dk.meldenia.coopplus.scanpay.core.LocationPermissionDeniedError
import dk.meldenia.coopplus.scanpay.core.LocationUnknownError
import dk.meldenia.coopplus.scanpay.core.ScanPayController
import dk.meldenia.coopplus.scanpay.core.UnknownStoreError
import dk.meldenia.coopplus.scanpay.core.payment.PaymentOptionsChecker
import dk.meldenia.coopplus.scanpay.core.session.SessionManager
import dk.meldenia.coopplus.scanpay.core.toScanPayError
import dk.meldenia.coopplus.scanpay.data.ScanPayConfigService
import dk.meldenia.coopplus.scanpay.selfscan.location.StoreLocator
import dk.meldenia.coopplus.stores.factory.toRetailGroup
import dk.meldenia.coopplus.stores.factory.Store
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ScanPayCheckInPresenter(
        private val scanPayManager: ScanPayController,
        private val scanPayConfigService: ScanPayConfigService,
        private val geoCheckInManager: StoreLocator,
        private val paymentOptionsValidator: PaymentOptionsChecker,
        private val dialogManager: DialogPresenter,
        private val remoteLogger: RemoteLogger,
        private val stringResources: StringResolver,
        private val tracker: TrackingManager,
        private val permissionManager: PermissionChecker
) : BaseViewModel<ScanPayCheckInPresenter.ScanPayCheckInView>() {

    /**
     * Registered with both BR.checkInReady and BR.loading because isCheckInReady reads it; it
     * starts true so check-in is not offered before a flow runs.
     */
    var isLoading by createBindableFields(true, BR.checkInReady, BR.loading)
        private set
    private var storeName: String? by createBindableField(null, BR.welcomeSubtitle)
    /**
     * Tied to BR.storeLogoResId and BR.checkInReady, the two getters derived from it.
     */
    private var storeRetailGroup: RetailGroup? by createBindableFields(null, BR.storeLogoResId, BR.checkInReady)
    /**
     * Not bindable; stays null until a store is resolved, and createBasket reads it.
     */
    private var storeId: String? = null

    /**
     * A null storeName is formatted as an empty string rather than failing.
     */
    val welcomeSubtitle: String
        get() = stringResources.getStringFormatted(R.string.sp_checkin_welcome_dialog_subtitle, storeName ?: "")

    /**
     * 0 means no logo resource when no retail group has been resolved.
     */
    val storeLogoResId
        get() = storeRetailGroup?.logoResId ?: 0

    /**
     * True only after a retail group was set and the running flow has ended.
     */
    val isCheckInReady: Boolean
        @Bindable get() = storeRetailGroup != null && !isLoading


    override fun activate() {
        super.activate()

        // Without a session nothing starts and isLoading keeps its initial true.
        if (!scanPayManager.hasSession()) return
        startCheckIn()
    }

    fun startCheckIn() {
        // Checked in order: a stored basketId wins over the start code, and only the exact start
        // code "geo" selects geo check-in.
        val sessionFlow = when {
            scanPayManager.session.basketId != null -> restoreSession(scanPayManager.session.basketId!!)
            scanPayManager.session.startCode == "geo" -> checkGeoCheckIn()
            else -> checkQrCheckIn()
        }

        // doFinally resets loading on completion, error and disposal alike.
        val bindableFlow = sessionFlow
                .doOnSubscribe {
                    isLoading = true
                }
                .doFinally {
                    isLoading = false
                }

        // Errors end in handleError, which clears the session; completion tracks the session
        // start; the subscription is dropped when the presenter goes inactive.
        bindableFlow
                .subscribeBy(
                        onError = {
                            Timber.e("Scan & Pay check in failed - flow terminated: %s", it.toString())
                            handleError(it)
                        },
                        onComplete = {
                            tracker.trackEvent(ScanPayTrackingEvents.sessionStartedEvent())
                        }
                )
                .disposeOnInactive()
    }

    /**
     * Validation errors are logged under "payment" and still propagate, stopping the concatenated
     * flow before any store is fetched.
     */
    private fun checkPaymentOptions() =
            paymentOptionsValidator
                    .validate()
                    .doOnError { remoteLogger.logCheckInFailed("payment", it) }

    /**
     * defer delays reading storeId until subscription; andThen(createBasket()) is built before the
     * store step runs, so a direct read would hit null and throw.
     */
    private fun createBasket() =
            Completable.defer {
                scanPayManager.setStore(storeId ?: throw IllegalStateException("Missing store id"))
                        .retryWhen(DialogRetryErrorHandler<Any, Any>(dialogManager, null, null, BasketErrorMapper))
            }

    /**
     * Fetches the stores near the user and picks one, asking the user to choose when
     * several stores of different retail groups are found.
     */
    private fun fetchNearbyStore() =
            geoCheckInManager.getNearbyStores()
                    .retryWhen(DialogRetryErrorHandler<Any, Any>(dialogManager, null, null, BasketErrorMapper))
                    .timeout(10, TimeUnit.SECONDS, Single.error(AppException(LocationUnknownError, "No location available fast enough")))
                    .flatMap { stores ->
                        Timber.d("Received nearby stores for Scan & Pay geo check in: %s", stores)
                        // The 10-second timeout sits after retryWhen, so retries count toward it.
                        // One store is used directly; three stores of chains A, B and C go to the
                        // dialog. Two stores of one chain, or an empty list, throw
                        // UnknownStoreError.
                        when {
                            stores.size == 1 -> Single.just(stores[0])
                            // The distinct chain count equals the list size only when every store
                            // belongs to a different chain.
                            stores.size > 1 && stores.map { store -> store.chain }.distinct().size == stores.size -> selectStoreFromList(stores)
                            else -> throw AppException(UnknownStoreError, "Multiple stores in same retail group")
                        }
                    }
                    .doOnError { remoteLogger.logCheckInFailed("geo", it) }
                    .doOnSuccess { store ->
                        storeId = store.id
                        // Store details are written only after a single store was chosen, so
                        // errors leave the previous values.
                        storeName = store.name
                        // Setting the retail group lets isCheckInReady turn true once loading
                        // ends.
                        storeRetailGroup = store.chain.toRetailGroup()
                    }
                    .ignoreElement()


    /**
     * When the info has no store, storeId becomes null and createBasket later fails with "Missing
     * store id".
     */
    private fun fetchQrCodeInfo() =
            scanPayConfigService.fetchQrCodeInfo(scanPayManager.session.startCode)
                    .doOnSuccess { info ->
                        storeId = info.store?.id
                        storeName = info.store?.name
                        storeRetailGroup = RetailGroup.from(info.store?.retailGroup?.canonicalName, info.store?.name)
                    }
                    .retryWhen(DialogRetryErrorHandler<Any, Any>(dialogManager, null, null, BasketErrorMapper))
                    .ignoreElement()

    /**
     * Handles the denial through the common error path; the caller then completes the geo flow
     * normally.
     */
    private fun clearSessionOnPermissionDenied() {
        Timber.i("User has rejected location permission. Clearing Scan & Pay session...")
        handleError(AppException(LocationPermissionDeniedError, "Location permissions denied"))

    }

    /**
     * Only the restore call is retried; no payment check or store lookup happens for an existing
     * basket.
     */
    private fun restoreSession(sessionId: String): Completable {
        Timber.d("Restoring Scan & Pay existing session...")
        return scanPayManager.restoreBasket(sessionId)
                .retryWhen(DialogRetryErrorHandler<Any, Any>(dialogManager, null, null, BasketErrorMapper))
    }

    /**
     * Maps the error once; the branches and the clearing reason below all use this value.
     */
    private fun handleError(error: Throwable) {
        val scanPayError = error.toScanPayError()

        val errorAction = when {
            // A rejected retry shows no dialog, but the session is still cleared in doFinally.
            error is RetryRejectedException -> Completable.complete()
            scanPayError is LocationDisabledError -> {
                // Navigation to location settings happens only when the dialog emits success.
                dialogManager.showErrorSettingsActionDialog(scanPayError)
                        .doOnSuccess { content?.navigateTo(SettingsNavTarget.LocationSettingsTarget) }
                        .ignoreElement()
            }
            // Same dialog as above, but it leads to the app's details settings where permissions
            // are granted.
            scanPayError is LocationPermissionDeniedError -> {
                dialogManager.showErrorSettingsActionDialog(scanPayError)
                        .doOnSuccess { content?.navigateTo(SettingsNavTarget.AppDetailsSettingsTarget) }
                        .ignoreElement()
            }
            else -> dialogManager.showError(error.toScanPayError())
        }

        // Kept until destroy rather than inactive. doFinally clears the session after the dialog
        // ends or is disposed, with PERMISSIONS only for a denied permission and ERROR otherwise.
        errorAction
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    scanPayManager.clearSession(
                            if (scanPayError == LocationPermissionDeniedError)
                                SessionManager.ClearingReason.PERMISSIONS
                            else
                                SessionManager.ClearingReason.ERROR
                    )
                }
                .subscribe()
                .disposeOnDestroy()
    }

    /**
     * Requires an attached view; checkNotNull throws IllegalStateException when content is null,
     * and that error ends the check-in.
     */
    private fun selectStoreFromList(stores: List<Store>): Single<Store> {
        return checkNotNull(this.content)
                .showStoreSelectionDialog(stores.map { it.id })
                .subscribeOn(AndroidSchedulers.mainThread())
                .map {
                    // Dismissing the dialog without a choice becomes an error, which goes through
                    // handleError.
                    if (!it.isPresent) throw IllegalStateException("No store selected from Geo selector dialog")
                    else Timber.d("User selected store for Scan & Pay Geo check in: %s", it.get())
                    it.get()
                }

    }

    /**
     * The permission is checked before anything else; payment check and store lookup run in
     * sequence only when it is granted.
     */
    private fun checkGeoCheckIn(): Completable {
        Timber.d("Starting Scan & Pay Geo check in...")
        return permissionManager.checkLocationPermission()
                .flatMapCompletable { isPermissionGranted ->
                    if (isPermissionGranted) {
                        Completable.concatArray(
                                checkPaymentOptions(),
                                fetchNearbyStore()
                        )
                                .andThen(createBasket())
                    } else {
                        // Called for its side effect; the complete that follows keeps the
                        // permission result from also raising an error.
                        clearSessionOnPermissionDenied()
                        Completable.complete()
                    }
                }
    }

    /**
     * Same order as geo check-in but without the permission step: payment options, QR info, then
     * basket.
     */
    private fun checkQrCheckIn(): Completable {
        Timber.d("Starting Scan & Pay QR check in...")
        return Completable.concatArray(
                checkPaymentOptions(),
                fetchQrCodeInfo())
                .andThen(createBasket())
    }

    /**
     * The dialog receives store ids and emits an empty Optional when nothing was chosen.
     */
    interface ScanPayCheckInView : DefaultCommands {
        fun showStoreSelectionDialog(storeIds: List<String>): Single<Optional<Store>>
    }
}
