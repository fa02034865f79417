/*
 * Drives a Bluetooth-based payment screen. On each activation it picks a UiState from the user's
 * role, magnetometer presence, the Bluetooth adapter and location permission; then, if the MDK
 * flow is available, it watches Bluetooth changes and reacts to MDK flow states. A Ready state
 * makes the manager proceed, while a Starting state navigates to the payment flow and sets
 * isStartingPaymentFlow. onDestroy reads that flag to decide whether to cancel the flow. Location
 * permission comes from the attached Commands, so with none attached it counts as not granted.
 */
package dk.meldenia.coopplus.scanbetal

import android.bluetooth.BluetoothAdapter
import androidx.databinding.Bindable
import dk.meldenia.coopplus.core.arch.commands.DefaultCommands
import dk.meldenia.coopplus.core.auth.User
import dk.meldenia.coopplus.core.services.BluetoothStateObservable
import dk.meldenia.coopplus.core.services.SystemServiceChecker
import dk.meldenia.coopplus.core.services.config.AppConfig
import dk.meldenia.coopplus.payment.data.utils.MobileDankortManager
import dk.meldenia.coopplus.payment.data.utils.MobileDankortManager.MdkFlowState
import dk.meldenia.coopplus.paymentflow.PaymentFlowActivity
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.utils.bindableField
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class ScanBetalBtViewModel @Inject constructor(
    private val user: User,
    private val systemServiceChecker: SystemServiceChecker,
    private val mobileDankortManager: MobileDankortManager,
    private val bluetoothStateObservable: BluetoothStateObservable
): BaseViewModel<ScanBetalBtViewModel.Commands>() {

    // 356 is the binding id of uiState
    @get:Bindable
    var uiState: UiState by bindableField(UiState.NoMagnetometer, 356)
        private set

    /**
     * Set once navigation to the payment flow begins; while true, onDestroy leaves the flow
     * running instead of cancelling it.
     */
    private var isStartingPaymentFlow = false

    private fun hasLocationPermission(): Boolean
        = commands?.getLocationPermissionStatus() ?: false

    /**
     * Bluetooth on with permission gives PrerequisitesComplete, on without permission gives
     * LocationNotGranted, off gives NoBluetoothActive whatever the permission.
     */
    private fun updateUiState(isBluetoothEnabled: Boolean) {
        uiState = when {
            isBluetoothEnabled -> if (hasLocationPermission()) UiState.PrerequisitesComplete else UiState.LocationNotGranted
            else               -> UiState.NoBluetoothActive
        }
    }

    override fun onActive() {
        super.onActive()
        // Reset on every activation, so the cancel decision in onDestroy depends only on whether
        // this activation started the flow.
        isStartingPaymentFlow = false

        uiState = when {
            user.role() == User.Role.ANONYMOUS ->
                UiState.AnonymousUser

            // A null default adapter means the device has no Bluetooth support, which is shown the
            // same way as Bluetooth being switched off.
            systemServiceChecker.hasMagnetometer() -> when (val adapter = BluetoothAdapter.getDefaultAdapter()) {
                null       -> UiState.NoBluetoothActive
                else       -> when {
                    adapter.isEnabled -> if (hasLocationPermission()) UiState.PrerequisitesComplete else UiState.LocationNotGranted
                    else              -> UiState.NoBluetoothActive
                }
            }
            else                                   -> UiState.NoMagnetometer
        }

        Timber.e("Initializing Bluetooth scan screen in state: %s", uiState)

        // Anonymous users and phones without a magnetometer never observe Bluetooth or the MDK
        // flow, so their state stays fixed.
        if (uiState == UiState.AnonymousUser || uiState == UiState.NoMagnetometer) {
            return
        }

        when {
            // Without an available flow the state computed above stays fixed and no observation
            // starts.
            mobileDankortManager.isFlowAvailable() -> observeBluetoothState()
        }
    }

    private fun observeBluetoothState() {
        // doOnNext updates the UI at once; then each true value is held 100 ms and each false
        // value 0 ms on the main thread. switchMap drops the previous flow-state subscription on
        // every new Bluetooth value, and Bluetooth off or missing permission maps to never(), so
        // flow states pause until Bluetooth is back on with permission.
        addDisposable(bluetoothStateObservable
                .doOnNext(::updateUiState)
                // Wait 100 ms after Bluetooth is reported enabled
                .delay({ hasBluetooth -> Observable.timer(when (hasBluetooth) { true -> 100L else -> 0L }, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()) })
                .switchMap {
                    when {
                        it && hasLocationPermission() ->
                            mobileDankortManager.observeFlowState()

                        else                          -> Observable.never()
                    }
                }
                .subscribe { state ->
                    Timber.d("Received new MDK flow state: %s", state)

                    when (state) {
                        is MdkFlowState.MdkFlowReady ->
                            mobileDankortManager.proceedWithFlow()
                        is MdkFlowState.MdkFlowStarting -> {
                            // The first Starting state is the one that arrives while the flag is
                            // still false.
                            val isFirstStarting = !isStartingPaymentFlow

                            // A repeated Starting state throws only in debug builds; other builds
                            // navigate to the payment flow again.
                            if (AppConfig.isDebug() && !isFirstStarting) {
                                throw IllegalStateException("Already starting payment flow...")
                            }
                            isStartingPaymentFlow = true

                            commands?.navigate(PaymentFlowActivity.paymentFlowTarget())
                        }
                    }
                })
    }

    /**
     * Both navigation helpers do nothing when no Commands are attached.
     */
    fun openAppSettings() {
        commands?.navigate(dk.meldenia.coopplus.core.navigation.target.appSettingsTarget())
    }

    fun openPaymentQr() {
        commands?.navigate(dk.meldenia.coopplus.core.navigation.target.paymentQrTarget())
    }

    override fun onDestroy() {
        super.onDestroy()

        when {
            // Cancels only if navigation to the payment flow never began, since a started flow
            // continues in the payment screen.
            !isStartingPaymentFlow && mobileDankortManager.isFlowAvailable() -> {
                Timber.e("Cancelling MDK flow due to destruction of Bluetooth scan screen")
                mobileDankortManager.cancelFlow()
                isStartingPaymentFlow = false
            }
        }
    }

    /**
     * Implemented by the attached view, which answers the location-permission query used for every
     * state decision here.
     */
    interface Commands: DefaultCommands {
        fun getLocationPermissionStatus(): Boolean
    }

    /**
     * Flags read by the layout; the defaults hide every view and enable tapping, while each entry
     * must set isBluetoothEnabled and isLocationGranted itself.
     */
    enum class UiState (
            val animationVisibility: Boolean = false,
            val guidanceTextVisibility: Boolean = false,
            val qrScannerButtonVisibility: Boolean = false,
            val noMagnetometerTextVisibility: Boolean = false,
            val isTappingEnabled: Boolean = true,
            val isBluetoothEnabled: Boolean,
            val isLocationGranted: Boolean
    ) {

        /**
         * Both flags are true here although no Bluetooth or permission check is made for anonymous
         * users.
         */
        AnonymousUser(
                animationVisibility = true,
                isBluetoothEnabled = true,
                isLocationGranted = true),

        /**
         * Shows only the no-magnetometer text and the QR scanner button, which openPaymentQr
         * serves.
         */
        NoMagnetometer(
                noMagnetometerTextVisibility = true,
                isBluetoothEnabled = false,
                isLocationGranted = false,
                qrScannerButtonVisibility = true),

        TappingNotAvailable(
                animationVisibility = true,
                guidanceTextVisibility = true,
                qrScannerButtonVisibility = true,
                isBluetoothEnabled = false,
                isLocationGranted = false),

        NoBluetoothActive(
                animationVisibility = true,
                guidanceTextVisibility = true,
                qrScannerButtonVisibility = true,
                isBluetoothEnabled = false,
                isLocationGranted = false),

        LocationNotGranted(
                animationVisibility = true,
                guidanceTextVisibility = true,
                qrScannerButtonVisibility = true,
                isBluetoothEnabled = true,
                isLocationGranted = false),

        PrerequisitesComplete(
                animationVisibility = true,
                guidanceTextVisibility = true,
                qrScannerButtonVisibility = true,
                isBluetoothEnabled = true,
                isLocationGranted = true,
                isTappingEnabled = true)
    }
}
