/*
 * Drives the Bluetooth scan-to-pay start screen. On activation it picks a UiState from the user
 * role, the magnetometer, the Bluetooth adapter and the location permission. Unless the user is
 * anonymous, and only if the card manager is enabled, it then subscribes to Bluetooth state
 * changes. Each emission updates UiState at once and, after BluetoothEnableDelayer's delay,
 * switches to the manager's flow states only while Bluetooth is on and location is granted. A
 * ready flow is started and a starting flow triggers navigation, recorded in isStartingPaymentFlow
 * so onDestroy cancels the flow only when no payment navigation happened.
 */
package dk.meldenia.coopplus.scanpay.start.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.core.arch.commands.DefaultCommands
import dk.meldenia.coopplus.core.auth.User
import dk.meldenia.coopplus.core.navigation.NavigationProvider
import dk.meldenia.coopplus.core.navigation.target.paymentQrTarget
import dk.meldenia.coopplus.core.services.AppConfig
import dk.meldenia.coopplus.core.services.BluetoothStateObservable
import dk.meldenia.coopplus.core.services.SystemServiceChecker
import dk.meldenia.coopplus.payment.data.utils.MobileDankortManager
import dk.meldenia.coopplus.scanpay.ScanPayNavigator
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.utils.observableFieldEquality
import io.reactivex.Observable
import javax.inject.Inject
import timber.log.Timber

internal class StartBtViewModel @Inject constructor(
    private val user: User,
    private val systemServiceChecker: SystemServiceChecker,
    private val mobileDankortManager: MobileDankortManager,
    private val navigationProvider: NavigationProvider,
    private val scanPayNavigator: ScanPayNavigator,
    private val bluetoothStateObservable: BluetoothStateObservable,
) : BaseViewModel<StartBtViewModel.Commands>() {
    /**
     * Each constant fixes the visibility and status flags the bound layout reads; onActive chooses
     * the constant and updateUiState later moves between the Bluetooth and location states.
     */
    enum class UiState(
        val animationVisibility: Boolean,
        val guidanceTextVisibility: Boolean,
        val qrScannerButtonVisibility: Boolean,
        val noMagnetometerTextVisibility: Boolean,
        val isTappingEnabled: Boolean,
        val isBluetoothEnabled: Boolean,
        val isLocationGranted: Boolean
    ) {
        //                       Payment animation | Instructional text | QR Scanner | Magnetometer info | Payment active | BT enabled | Location granted
        AnonymousUser           (animationVisibility = true,  guidanceTextVisibility = false, qrScannerButtonVisibility = false, noMagnetometerTextVisibility = false, isTappingEnabled =  true, isBluetoothEnabled =  true, isLocationGranted =  true),
        /**
         * Initial value of uiState; once it is the current state, updateUiState leaves it
         * unchanged, so Bluetooth events never replace it.
         */
        NoMagnetometer          (animationVisibility = false, guidanceTextVisibility = false, qrScannerButtonVisibility = true,  noMagnetometerTextVisibility = true,  isTappingEnabled =  true, isBluetoothEnabled = false, isLocationGranted = false),
        TappingNotAvailable     (animationVisibility = true,  guidanceTextVisibility = true,  qrScannerButtonVisibility = true,  noMagnetometerTextVisibility = false, isTappingEnabled =  true, isBluetoothEnabled = false, isLocationGranted = false),
        NoBluetoothActive       (animationVisibility = true,  guidanceTextVisibility = true,  qrScannerButtonVisibility = true,  noMagnetometerTextVisibility = false, isTappingEnabled =  true, isBluetoothEnabled = false, isLocationGranted = false),
        LocationNotGranted      (animationVisibility = true,  guidanceTextVisibility = true,  qrScannerButtonVisibility = true,  noMagnetometerTextVisibility = false, isTappingEnabled =  true, isBluetoothEnabled =  true, isLocationGranted = false),
        PrerequisitesComplete   (animationVisibility = true,  guidanceTextVisibility = true,  qrScannerButtonVisibility = true,  noMagnetometerTextVisibility = false, isTappingEnabled =  true, isBluetoothEnabled =  true, isLocationGranted =  true),
    }

    /**
     * False whenever no commands are attached, so a missing view is treated like a denied
     * permission.
     */
    private val hasLocationPermission: Boolean
        get() = commands?.getLocationPermissionStatus() ?: false

    /** Whether a payment flow has been started by the current view model. */
    private var isStartingPaymentFlow = false

    /**
     * Holds NoMagnetometer until onActive assigns the real state; the private setter keeps all
     * transitions inside onActive and updateUiState.
     */
    @get:Bindable
    var uiState: UiState by observableFieldEquality(
        initialValue = UiState.NoMagnetometer,
        fieldId = BR.uiState
    )
        private set

    /**
     * Adds a new subscription to the view model's disposables on every call, which happens from
     * onActive when the manager is enabled.
     */
    private fun initializeNetsPosScanning() {
        addDisposables(
            bluetoothStateObservable
                // Perform all UI state updates synchronously.
                .doOnNext(::updateUiState)
                // Add a short delay before engaging with the payment layer.
                .delay(BluetoothEnableDelayer)
                .switchMap { isBluetoothEnabled ->
                    when {
                        // Switching to never() drops any active flow-state subscription, so
                        // turning Bluetooth off stops reacting to the payment layer until it is
                        // back on.
                        !isBluetoothEnabled -> Observable.never()
                        // Permission is read when the delayed item arrives, not when Bluetooth
                        // changed; for example, Bluetooth turning on at t=0 reaches this check at
                        // about t=100 ms.
                        hasLocationPermission -> mobileDankortManager.observeFlowState()
                        else -> Observable.never()
                    }
                }
                .subscribe { flowState ->
                    Timber.d("Received new MDK flow state: %s", flowState)

                    // Flow states other than these two are only logged.
                    when (flowState) {
                        is MobileDankortManager.MdkFlowState.MdkFlowReady -> mobileDankortManager.startFlow()

                        is MobileDankortManager.MdkFlowState.MdkFlowStarting -> {
                            val isNotYetStarting = !isStartingPaymentFlow
                            // Debug builds fail fast when a payment flow is already being started.
                            if (AppConfig.isDebug && !isNotYetStarting) {
                                error("Already starting payment flow...")
                            }

                            // Set before navigating so onDestroy sees the flag and does not cancel
                            // the flow being started.
                            isStartingPaymentFlow = true
                            commands?.navigate(navigationProvider.paymentFlowTarget())

                        }
                    }
                }
        )
    }

    /**
     * Called synchronously for every Bluetooth emission, before the delay is applied.
     */
    private fun updateUiState(isBluetoothEnabled: Boolean) {
        // NoMagnetometer is terminal: a device without a magnetometer keeps that screen whatever
        // Bluetooth does.
        if (uiState == UiState.NoMagnetometer) return
        // Example: true with permission gives PrerequisitesComplete, true without permission gives
        // LocationNotGranted, and false gives NoBluetoothActive regardless of permission.
        uiState = when {
            isBluetoothEnabled -> when {
                hasLocationPermission -> UiState.PrerequisitesComplete
                else -> UiState.LocationNotGranted
            }
            else -> UiState.NoBluetoothActive
        }
    }

    fun openPaymentQr() {
        commands?.navigate(paymentQrTarget())
    }

    /**
     * Also used as the open-settings handler registered in onActive.
     */
    fun openAppSettings() =
        scanPayNavigator.openAppSettings()

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the manager's flow only when this screen did not hand off to a payment flow and
        // the manager is enabled.
        if (!isStartingPaymentFlow && mobileDankortManager.isEnabled()) {
            Timber.e("Cancelling MDK flow due to destruction of Bluetooth scan screen")
            mobileDankortManager.cancelFlow()
            isStartingPaymentFlow = false
        }
    }

    @SuppressLint("MissingPermission")
    override fun onActive() {
        super.onActive()

        // Routes the navigator's open-settings requests here; the lambda returns true after
        // opening settings.
        addDisposables(scanPayNavigator.registerOpenSettingsHandler { openAppSettings(); true })

        // Reset on each activation so a previous navigation does not block a new flow start or the
        // cancel in onDestroy.
        isStartingPaymentFlow = false

        // Checks run in order and the first match wins; for example, an anonymous user gets
        // AnonymousUser even on a device without a magnetometer.
        uiState = when {
            user.role == User.Role.ANONYMOUS -> UiState.AnonymousUser
            !systemServiceChecker.hasMagnetometer() -> UiState.NoMagnetometer
            // When there is no adapter the safe call yields null, and null != true also maps to
            // NoBluetoothActive.
            BluetoothAdapter.getDefaultAdapter()?.isEnabled != true -> UiState.NoBluetoothActive
            !hasLocationPermission -> UiState.LocationNotGranted
            else -> UiState.PrerequisitesComplete
        }

        Timber.e("Initializing Bluetooth scan screen in state: %s", uiState)

        // Anonymous users see the animation state but never subscribe to Bluetooth or payment flow
        // states.
        if (uiState == UiState.AnonymousUser) {
            return
        }

        // With the manager disabled, uiState keeps the value chosen above and no Bluetooth updates
        // arrive.
        if (mobileDankortManager.isEnabled()) {
            initializeNetsPosScanning()
        }
    }

    /**
     * Implemented by the view side; getLocationPermissionStatus backs hasLocationPermission.
     */
    interface Commands : DefaultCommands {
        fun getLocationPermissionStatus(): Boolean
    }
}
