/*
 * Hosts the ScanBetalBt screen as a dashboard tab. On attach it is injected, then binds a view
 * model from the injected provider to its layout. It also answers the view model's Commands by
 * reporting whether fine location permission is granted.
 */
package dk.meldenia.coopplus.scanbetal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.navigation.TabNavigation
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.tracking.TrackingPages
import dk.meldenia.coopplus.dashboard.DashboardTab
import dk.meldenia.coopplus.dashboard.navigation.DashboardNavTarget
import dk.meldenia.coopplus.databinding.ScanBetalBtScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class ScanBetalBtFragment :
    BaseViewModelFragment<ScanBetalBtViewModel, ScanBetalBtScreenBinding>(),
    ScanBetalBtViewModel.Commands {

    override val requestDarkStatusBarText = true
    override val trackingPage: TrackingPage
        get() = TrackingPages.scanBetalBt()

    @Inject
    lateinit var viewModelProvider: Provider<ScanBetalBtViewModel>

    override fun onAttach(context: Context) {
        // Injection has to come first, because setupViewModel reads the lateinit
        // viewModelProvider, which would throw if it were still unset.
        AndroidSupportInjection.inject(this)
        // 365 is the data binding variable id the view model is bound to
        setupViewModel(R.layout.scan_betal_bt_screen, 365, viewModelProvider::get)
        super.onAttach(context)
    }

    /**
     * When the fragment is detached, context is null, so the comparison is null against
     * PERMISSION_GRANTED and the result is false.
     */
    override fun getLocationPermissionStatus(): Boolean =
        context?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION)
        } == PackageManager.PERMISSION_GRANTED

    companion object {

        /**
         * Describes the SCAN_PAY dashboard tab that opens this fragment through TabNavigation.
         */
        fun createTabInfo(): DashboardNavTarget = DashboardNavTarget(
            ScanBetalBtFragment::class.java, DashboardTab.SCAN_PAY, navigation = TabNavigation
        )
    }
}
