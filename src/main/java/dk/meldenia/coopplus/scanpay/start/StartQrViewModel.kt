/*
 * Drives the start screen of Scan and Pay, where scanned codes are routed to check-in, payment,
 * online-pay or unmanned-store flows. onScannedCode is the entry point. It first checks whether
 * the code type is supported, then dispatches by type. Check-in codes pass through
 * proceedWithCode, which chains a Wi-Fi suggestion (checkWifi) and a terms-consent step
 * (requestScanConsent) before starting a session. Progress and visibility flags are data-bound
 * fields that the layout observes. Every subscription is registered with disposeOnInactive, and
 * error dialogs hand control back to the scanner through resumeScanner.
 */
package dk.meldenia.coopplus.scanpay.start

import dk.meldenia.coopplus.scanpay.BR
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.consent.domain.ConsentRepository
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.navigation.target.SettingsNavTarget
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.scan.ScanPayCode
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.services.NetworkManager
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.utils.extensions.toClickableSpannedText
import dk.meldenia.coopplus.onlinepay.data.OnlinePayCode
import dk.meldenia.coopplus.payment.data.NewPaymentInfo
import dk.meldenia.coopplus.payment.data.PhysicalPosCode
import dk.meldenia.coopplus.scanner.codes.EanBarCode
import dk.meldenia.coopplus.scanner.codes.UnknownScannedCode
import dk.meldenia.coopplus.scanpay.BipBetalFeature
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.allowedWifiNetworks
import dk.meldenia.coopplus.scanpay.ScanPayFeature
import dk.meldenia.coopplus.scanpay.logBannedUser
import dk.meldenia.coopplus.scanpay.ScanPayTrackingEvents
import dk.meldenia.coopplus.scanpay.TermsUrlProvider
import dk.meldenia.coopplus.scanpay.core.CodeError
import dk.meldenia.coopplus.scanpay.core.GeoCheckInDisabledError
import dk.meldenia.coopplus.scanpay.core.InternetConnectionMissingError
import dk.meldenia.coopplus.scanpay.core.ScanPayController
import dk.meldenia.coopplus.scanpay.core.ScanPayPreferences
import dk.meldenia.coopplus.scanpay.core.ScanPaySelfCheckoutCode
import dk.meldenia.coopplus.scanpay.core.ScanPaySelfScanCode
import dk.meldenia.coopplus.scanpay.core.SelfCheckoutDisabledError
import dk.meldenia.coopplus.scanpay.core.UserBannedError
import dk.meldenia.coopplus.scanpay.core.unmannedstore.UnMannedStorePreferences
import dk.meldenia.coopplus.scanpay.data.isPotentialEanCode
import dk.meldenia.coopplus.scanpay.factories.NavigationCallbacks
import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator
import dk.meldenia.coopplus.scanpay.scanner.MultiScannerViewModel
import dk.meldenia.coopplus.scanpay.unmanned.UnMannedStoreQr
import dk.meldenia.coopplus.scanpay.unmanned.usecase.CanLeaveStoreUseCase
import dk.meldenia.coopplus.scanpay.unmanned.usecase.StoreExitWindowCheck
import dk.meldenia.coopplus.scanpay.unmanned.usecase.UnMannedStoreEntryUseCase
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class StartQrViewModel(
    private val scanPayManager: ScanPayController,
    private val scanPayPreferences: ScanPayPreferences,
    private val networkManager: NetworkManager,
    private val stringResources: StringResolver,
    private val scanPayNavigator: ScanPayNavigator,
    private val dialogManager: DialogPresenter,
    private val consentRepository: ConsentRepository,
    private val featureCallbacks: NavigationCallbacks,
    private val handleUnMannedStoreQrUseCase: UnMannedStoreEntryUseCase,
    private val checkIfUserInStoreUseCase: StoreExitWindowCheck,
    private val unMannedStorePreferences: UnMannedStorePreferences,
    private val canLeaveStoreUseCase: CanLeaveStoreUseCase,
    private val tracker: TrackingManager,
    featureManager: FeatureToggles,
    remoteLogger: RemoteLogger
) : MultiScannerViewModel<StartQrViewModel.View>(remoteLogger, featureManager) {

    /**
     * The button layout is chosen once, at construction, from the BipBetalFeature toggle. Changing
     * the toggle later does not affect an existing instance.
     */
    val screenConfig = if (featureManager.isEnabled(BipBetalFeature)) {
        ScreenConfig.InStore
    } else {
        ScreenConfig.Default
    }

    /**
     * Each write notifies both the scannerVisible and permissionVisible bindings, so both views
     * re-evaluate when the QR image is hidden.
     */
    var showQrImage: Boolean by createBindableFields(true, *intArrayOf(BR.scannerVisible, BR.permissionVisible))

    /**
     * Set from the Rx chains in proceedWithCode and handleUnMannedStoreQr and bound to the loading
     * indicator. Only this class can change it.
     */
    var isInProgress: Boolean by createBindableField(false, BR.loadingVisible)
        private set

    /**
     * Setting this notifies permissionVisible, the same binding that showQrImage updates.
     */
    override var hasCameraPermission: Boolean by createBindableField(false, BR.permissionVisible)

    override fun isPermissionGranted() = hasCameraPermission

    override fun setPermissionGranted(granted: Boolean) {
        hasCameraPermission = granted
    }

    /**
     * Single.defer re-reads the preferences and network state on every subscription. This matters
     * because the method calls itself after the dialog: isWifiAware is set to true before the
     * recursive call, so the second pass takes the else branch and emits true. The dialog is
     * therefore shown at most once per stored preference, and the result is true whether the user
     * confirms or declines.
     */
    private fun checkWifi(): Single<Boolean> {
        return Single.defer {
            when {
                // The prompt appears only when all four conditions hold, for example when the user
                // has not been asked before, is not on Wi-Fi, and one of allowedWifiNetworks is
                // nearby.
                !scanPayPreferences.isWifiAware &&
                        networkManager.networkInfo.type != NetworkManager.NetworkType.WIFI &&
                        networkManager.isNearKnownWifi(allowedWifiNetworks) &&
                        !AppInfo.isAnalyticsDisabled() -> {
                    dialogManager.showBooleanDialog(
                        titleRes = R.string.sp_wifi_title,
                        messageRes = R.string.sp_wifi_body,
                        positiveRes = R.string.sp_wifi_confirm,
                        negativeRes = R.string.sp_wifi_cancel
                    )
                        .flatMap { isConfirmed ->
                            scanPayPreferences.isWifiAware = true

                            // Confirming only opens the system Wi-Fi settings. Scanning continues
                            // either way.
                            if (isConfirmed) {
                                content?.navigateTo(SettingsNavTarget.WifiSettingsTarget)
                            }

                            checkWifi()
                        }
                }
                else -> Single.just(true)
            }
        }
    }

    /**
     * The use case reports whether a store queue was started (welcome) or not (goodbye). The
     * matching dialog is shown on the main thread, and only a started queue with a non-null code
     * continues into the normal check-in flow.
     */
    private fun handleUnMannedStoreQr(qr: UnMannedStoreQr) {
        handleUnMannedStoreQrUseCase.handleQr(qr)
            .doOnSubscribe { isInProgress = true }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { startedQueue ->
                isInProgress = false
                // The result is mapped back to startedQueue so the subscriber can decide whether
                // to continue once the dialog emits.
                dialogManager.showDialogAction(
                    when {
                        startedQueue -> R.string.sp_ums_welcome_dialog_title
                        else -> R.string.sp_ums_goodbye_dialog_title
                    },
                    when {
                        startedQueue -> R.string.sp_ums_welcome_dialog_body
                        else -> R.string.sp_ums_goodbye_dialog_body
                    },
                    R.string.button_ok,
                    R.string.empty
                ).map { startedQueue }
            }
            .subscribe({ startedQueue ->
                if (startedQueue) {
                    // A goodbye result or a missing code ends the flow here without starting a
                    // session.
                    qr.code?.let { proceedWithCode(it) }
                }
            }, { error ->
                isInProgress = false
                // Any failure in the use case or the dialog clears the progress flag and shows it
                // as an AppError. Unlike showError, this path does not call resumeScanner.
                Timber.d(error)
                dialogManager
                    .showError(error.toAppError())
                    .subscribe()
                    .disposeOnInactive()
            })
            .disposeOnInactive()
    }

    /**
     * Shared error path for scan results: once the error dialog emits, scanning resumes so the
     * user can try another code.
     */
    private fun showError(error: AppError) {
        dialogManager
            .showError(error)
            .subscribe {
                resumeScanner()
            }
            .disposeOnInactive()
    }

    /**
     * Builds the terms body with a clickable span on the link text. Tapping the span shows
     * TermsUrlProvider.termsUrl through featureCallbacks, and the returned Single emits the user's
     * OK/Cancel choice.
     */
    private fun showTermsDialog(): Single<Boolean> {
        val message = stringResources.getString(R.string.sp_terms_and_conditions_body).toClickableSpannedText(
            stringResources.getString(R.string.sp_terms_and_conditions_link_text)
        ) {
            featureCallbacks.showMessage(TermsUrlProvider.termsUrl)
        }

        return dialogManager
            .showConfirmBooleanDialog(
                stringResources.getString(R.string.sp_terms_and_conditions_title),
                message,
                stringResources.getString(R.string.button_ok),
                stringResources.getString(R.string.button_cancel)
            )
    }

    /**
     * Connectivity is read once, at scan time. When offline, the basket screen is not opened and
     * the scanner resumes after the error dialog.
     */
    private fun handlePaymentCode(code: PhysicalPosCode) {
        val cart = NewPaymentInfo(code.code)
        if (networkManager.networkInfo.isConnected) {
            featureCallbacks.showBasketDetails(cart)
        } else {
            dialogManager
                .showError(InternetConnectionMissingError)
                .subscribe {
                    resumeScanner()
                }
                .disposeOnInactive()
        }
    }

    /**
     * The check-in event is tracked before any check, so it is recorded even when consent is later
     * refused. The session starts only if the Wi-Fi step and the consent step both emit true.
     */
    private fun proceedWithCode(it: ScanPayCode) {
        tracker.trackEvent(ScanPayTrackingEvents.checkInEvent())

        checkWifi()
            .flatMap {
                // The Wi-Fi result is ignored because checkWifi always ends in true. Consent alone
                // decides whether the session starts.
                requestScanConsent()
            }
            .doOnSubscribe { isInProgress = true }
            .doFinally { isInProgress = false }
            .subscribe { canProcess ->
                if (canProcess) {
                    scanPayManager.startSession(it)
                }
            }
            .disposeOnInactive()
    }

    /**
     * Consent is stored under the key "SCAN". The lookup runs on the IO scheduler and any dialog
     * on the main thread. If consent was given before, the method emits true without a dialog.
     * Otherwise the user's answer decides the result.
     */
    private fun requestScanConsent(): Single<Boolean> {
        return consentRepository.isConsentGiven("SCAN")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { given ->
                if (given) {
                    Single.just(true)
                } else {
                    showTermsDialog()
                        .flatMap { agreed ->
                            if (agreed) {
                                Timber.i("User accepted the Scan Betal terms and conditions")
                                tracker.trackEvent(ScanPayTrackingEvents.paymentCompletedEvent())
                                // Saving runs on the IO scheduler, and completion is turned into
                                // true for the caller.
                                consentRepository.saveConsent("SCAN")
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .toSingleDefault(true)
                                    // Retries up to four times, doubling the delay from 500 ms each time
                                    .retryWhen { errors ->
                                        val subscribedAt = org.threeten.bp.Instant.now()
                                        // Kept inside retryWhen so each subscription counts its
                                        // own attempts from zero. Attempts 0 to 3 wait 500, 1000,
                                        // 2000 and 4000 ms. Attempt 4 rethrows the error.
                                        val retryCount = AtomicInteger(0)
                                        errors.flatMap { error ->
                                            val attempt = retryCount.getAndIncrement()
                                            if (attempt > 3) {
                                                throw error
                                            }
                                            // Shifting left by the attempt number doubles the
                                            // delay: 500 shl 2 = 2000 ms.
                                            val delay = 500L shl attempt
                                            Timber.d("Retrying failed operation in %s milliseconds...", delay)
                                            Flowable.timer(delay, TimeUnit.MILLISECONDS)
                                        }
                                    }
                                    .onErrorReturnItem(true)
                            } else {
                                Timber.w("Users rejected the Scan Betal terms and conditions")
                                tracker.trackEvent(ScanPayTrackingEvents.termsRejectedEvent())
                                resumeScanner()
                                // Rejecting terms resumes the scanner and emits false, so
                                // proceedWithCode does not start a session.
                                Single.just(false)
                            }
                        }
                }
            }
    }

    /**
     * The support check comes first, so with ScanPayFeature disabled every code except
     * OnlinePayCode and PhysicalPosCode is logged as a banned user and rejected. Branch order then
     * matters only among the type checks. A code matching none of them is silently ignored.
     */
    override fun onScannedCode(code: ScanPayCode) {
        when {
            !isSupportedCode(code) -> {
                remoteLogger.logBannedUser(code)
                showError(UserBannedError)
            }
            code is ScanPaySelfCheckoutCode -> if (scanPayManager.isSelfCheckoutEnabled) {
                proceedWithCode(code)
            } else {
                showError(SelfCheckoutDisabledError)
            }
            // An EAN is tested for plausibility before the geo check-in toggle, so a malformed EAN
            // reports an invalid code even when geo check-in is off.
            code is EanBarCode -> if (!code.ean.isPotentialEanCode()) {
                showError(CodeError.InvalidCheckInCodeError)
            } else if (scanPayManager.isGeoCheckInEnabled) {
                proceedWithCode(code)
            } else {
                showError(GeoCheckInDisabledError)
            }
            code is ScanPaySelfScanCode -> proceedWithCode(code)
            code is PhysicalPosCode -> handlePaymentCode(code)
            code is OnlinePayCode -> scanPayNavigator.openUrl(OnlinePayCode.toUri(code.paymentId, code.callbackUrl))
            // Unmanned-store codes do their own dialog handling and reach proceedWithCode only
            // after a queue has started.
            code is UnMannedStoreQr -> handleUnMannedStoreQr(code)
            code is UnknownScannedCode -> {
                Timber.d("Unknown scanned code: %s", code)
                showError(CodeError.InvalidCheckInCodeError)
            }
        }
    }

    /**
     * OnlinePayCode and PhysicalPosCode pass regardless of the feature toggle. All other codes
     * depend on ScanPayFeature.
     */
    private fun isSupportedCode(code: ScanPayCode): Boolean {
        return code is OnlinePayCode ||
                code is PhysicalPosCode ||
                featureManager.isEnabled(ScanPayFeature)
    }

    /**
     * Each activation checks whether the user may leave an unmanned store. If so, the stored store
     * state is cleared after the user acknowledges the dialog. The QR image is shown for two
     * seconds and then hidden.
     */
    override fun activate() {
        super.activate()

        // Both checks must pass: the exit-window property and the use case's canLeaveStore result.
        if (checkIfUserInStoreUseCase.canLeave && canLeaveStoreUseCase.canLeaveStore()) {
            dialogManager
                .showDialogAction(
                    R.string.sp_ums_leave_store_ok_dialog_title,
                    R.string.sp_ums_leave_store_ok_dialog_body,
                    R.string.button_ok,
                    R.string.empty
                )
                .subscribe {
                    unMannedStorePreferences.clearAll()
                }
                .disposeOnInactive()
        }

        // The timer is registered with disposeOnInactive alongside the other subscriptions.
        // showQrImage then becomes false, which updates the scanner and permission bindings.
        Completable.timer(2, TimeUnit.SECONDS)
            .subscribe {
                showQrImage = false
            }
            .disposeOnInactive()
    }

    fun openFaq() {
        featureCallbacks.showMessage("https://faq.example/faq/faq/scan-betal/hvad-er-scan-og-betal/")
    }

    fun openHelp() {
        featureCallbacks.showSuccess()
    }

    fun onMemberCardClicked() {
        scanPayNavigator.openMemberCard()
    }

    fun onShoppingListClicked() {
        scanPayNavigator.openShoppingList()
    }

    /**
     * Recomputed on each read from the permission flag and showQrImage. It is not a bindable
     * field, so changes do not notify the layout.
     */
    val isReadyToScan: Boolean
        get() = !isPermissionGranted() && !showQrImage

    fun navigateBack() {
        content?.navigateTo(SettingsNavTarget.AppDetailsSettingsTarget)
    }

    fun enableCamera() {
        featureCallbacks.showLoading(true)
    }

    /**
     * InStore shows both the member-card and the shopping-list buttons, and Default shows neither.
     * onMemberCardClicked and onShoppingListClicked back these buttons.
     */
    enum class ScreenConfig constructor(val showMemberCardButton: Boolean, val showShoppingListButton: Boolean) {
        InStore(true, true),
        Default(false, false)
    }

    /**
     * Combines the dialog and navigation command sets. The content?.navigateTo calls in this class
     * go through it, and they are skipped while no view is attached.
     */
    interface View : DialogCommands, NavigationCommands
}
