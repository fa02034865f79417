/*
 * Shows a Bluetooth start screen: on attach it injects dependencies, binds sp_start_bt_screen to a
 * view model from an injected provider, and acts as that view model's Commands, reporting whether
 * fine location permission is granted.
 */
package dk.meldenia.coopplus.scanpay.start.bluetooth

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.databinding.library.baseAdapters.BR
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.scanpay.BasketContentFragmentDependencies
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.databinding.SpStartBtScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class StartBtFragment : BaseViewModelFragment<StartBtViewModel, SpStartBtScreenBinding>(), StartBtViewModel.Commands {

    override fun onAttach(context: Context) {
        // Injection must come first, because setupViewModel reads the lateinit provider, which
        // throws if still unassigned.
        AndroidSupportInjection.inject(this)
        setupViewModel(R.layout.sp_start_bt_screen, BR.viewModel, viewModelProviderStart::get)
        super.onAttach(context)
    }

    override val requestDarkStatusBarText = true

    override val trackingPage: TrackingPage
        get() = BasketContentFragmentDependencies.startBtTrackingPage()

    /**
     * Without a context, such as when detached, null == true yields false, so this reports the
     * permission as missing.
     */
    override fun getLocationPermissionStatus(): Boolean =
        context?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        } == true

    @Inject
    lateinit var viewModelProviderStart: Provider<StartBtViewModel>
}
