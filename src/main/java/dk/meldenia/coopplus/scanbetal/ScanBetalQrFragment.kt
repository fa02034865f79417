/*
 * Hosts a QR scanner screen for a store check-in flow and carries out the commands its view model
 * issues: showing store dialogs and checking or requesting fine location permission. When the view
 * model asks, the fragment requests permission, and the system result re-reads the current status
 * and reports GRANTED, DENIED or FORBIDDEN back to the view model. onResume runs the same check
 * when the view model has flagged it as pending. The companion builds navigation targets that open
 * this screen from the dashboard.
 */
package dk.meldenia.coopplus.scanbetal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.common.optional.Optional
import dk.meldenia.coopplus.core.navigation.NavigationMode
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.store.Store
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.tracking.TrackingPages
import dk.meldenia.coopplus.core.utils.extensions.PermissionStatus
import dk.meldenia.coopplus.dashboard.DashboardActivity
import dk.meldenia.coopplus.dashboard.DashboardTab
import dk.meldenia.coopplus.dashboard.navigation.DashboardNavTarget
import dk.meldenia.coopplus.scanbetal.ScanBetalQrScreenBinding
import dk.meldenia.coopplus.deeplinks.AppLink
import dk.meldenia.coopplus.selfscanning.checkin.CheckInStoreDialog
import dk.meldenia.coopplus.selfscanning.checkin.CheckInStoreSelectorDialog
import dk.meldenia.coopplus.utils.screens.BaseScanFragment
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

/**
 * Fragment responsible for showing QR scanner in the Scan Betal checkin flow
 */
class ScanBetalQrFragment : BaseScanFragment<ScanBetalQrViewModel, ScanBetalQrScreenBinding>(), ScanBetalQrViewModel.Commands {

    //region Inject values

    @Inject lateinit var viewModelProvider: Provider<ScanBetalQrViewModel>

    //endregion

    //region Lifecycle methods

    override fun onAttach(context: Context) {
        // Injection must come first, because setupViewModel reads viewModelProvider, and a
        // lateinit property read before injection throws.
        AndroidSupportInjection.inject(this)
        // 365 is the binding variable id of the view model
        setupViewModel(R.layout.scan_betal_qr_screen, 365, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The result is never read from grantResults; the status is checked again, so the view
        // model always sees the current permission state.
        when (requestCode) {
            REQUEST_CODE_LOCATION -> checkLocationPermissionThenStart()
        }
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.isLocationCheckPending()) {
            // The flag is cleared before the check, so a later resume does not run it again unless
            // the view model sets it anew.
            viewModel.setLocationCheckPending(false)

            checkLocationPermissionThenStart()
        }
    }

    //endregion

    //region Legates
    override fun showStoreDialog(store: Store, text: String?, isGeoCheckin: Boolean): Single<Boolean> {
        return CheckInStoreDialog.getDialog(childFragmentManager, store, text, isGeoCheckin)
    }

    override fun getLocationPermission(): PermissionStatus {
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        val context = context

        // The order of the cases matters. A granted permission wins. If a rationale should be
        // shown, the user refused but can be asked again (DENIED). Everything else, including a
        // null context and a permission never requested, becomes FORBIDDEN.
        return when {
            context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED -> {
                PermissionStatus.GRANTED
            }

            shouldShowRequestPermissionRationale(permission) -> {
                PermissionStatus.DENIED
            }
            else -> {
                PermissionStatus.FORBIDDEN
            }
        }
    }

    override fun showStoreSelector(list: List<Store>): Single<Optional<Store>> {
        return CheckInStoreSelectorDialog.getDialog(childFragmentManager, list)
    }

    override val trackingPage: TrackingPage
        get() = TrackingPages.scanBetalQr()

    //endregion

    //region Utils methods

    override fun checkLocationPermissionThenStart() {
        // Each permission status maps to exactly one view model callback.
        when (getLocationPermission()) {
            PermissionStatus.GRANTED -> viewModel.onLocationPermissionGranted()
            PermissionStatus.DENIED -> viewModel.onLocationPermissionDenied()
            PermissionStatus.FORBIDDEN -> viewModel.onLocationPermissionForbidden()
        }
    }

    override fun askLocationPermission() {
        val context = context
        // If permission is already granted, no system dialog is shown. Below API 23 neither branch
        // matches, so nothing is requested and the view model gets no callback.
        when {
            context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED -> viewModel.onLocationPermissionGranted()

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                // The outcome comes back through onRequestPermissionsResult with
                // REQUEST_CODE_LOCATION.
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE_LOCATION
                )
            }
        }
    }

    //endregion

    //region Other methods

    companion object {

        /**
         * This is the only request code handled in onRequestPermissionsResult; results with any
         * other code are ignored.
         */
        private const val REQUEST_CODE_LOCATION = 1003

        fun getDashboardNavTarget(): SimpleNavTarget {
            // Builds a dashboard target that carries the SCAN_PAY app link.
            return DashboardActivity.createNavTarget(AppLink.SCAN_PAY)
        }

        fun getScanPayTab(): DashboardNavTarget {
            // Opens this fragment in the dashboard's SCAN_PAY tab in default navigation mode, with
            // null as the third argument.
            return DashboardNavTarget(
                ScanBetalQrFragment::class.java,
                DashboardTab.SCAN_PAY,
                null,
                NavigationMode.DEFAULT
            )
        }
    }

    //endregion
}
