/*
 * Shared base for home-screen fragments that carries out the view model's commands: opening news
 * feed items, videos, geo offer lists and in-app links, and handling location permission. On every
 * onStart it checks fine location access. If access is granted it notifies the view model.
 * Otherwise, on API 23 and up, it requests access, and onRequestPermissionsResult checks the
 * permission again for the same notification. Navigation goes through navigateTo overrides. A jump
 * to the login overview also finishes the host activity, and class-based navigation adds a scene
 * transition animation.
 */
package dk.meldenia.coopplus.home.base

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.RestartableFragment
import dk.meldenia.coopplus.core.navigation.AppLinkHandler
import dk.meldenia.coopplus.core.navigation.transitions.TransitionSettings
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.dashboard.DashboardActivity
import dk.meldenia.coopplus.deeplinks.AppLink
import dk.meldenia.coopplus.deeplinks.InAppCallToAction
import dk.meldenia.coopplus.localstore.events.LocalEventActivity
import dk.meldenia.coopplus.login.LoginOverviewActivity
import dk.meldenia.coopplus.offers.overview.geooffer.GeoOfferListActivity
import javax.inject.Inject
import javax.inject.Provider

abstract class BaseHomeFragment<VM: BaseHomeViewModel, B: ViewDataBinding>
    :BaseViewModelFragment<VM, B>(),
    BaseHomeViewModel.Commands,
    RestartableFragment {

    @Inject
    lateinit var appLinkHandlerProvider: Provider<AppLinkHandler>

    companion object {
        // Identifies replies to the request made in checkLocationPermission; replies with other
        // codes are ignored here.
        const val LOCATION_PERMISSION_REQUEST_CODE = 122
    }

    /**
     * Subclasses override this when they react to these events.
     */
    override fun onNorthBlobClicked(blobId: NorthBlobEvent) {
        // No-op by default
    }

    override fun onShowGeoStoreActivity(kardexId: Long) {
        navigateTo(GeoOfferListActivity.createNavTarget(kardexId))
    }

    override fun onEventNewsFeedItemAction(url: String?) {
        if(url != null) {
            navigateTo(LocalEventActivity.createNavTarget(url))
        }
    }

    override fun onStartNewsFeedItemWebVideo(videoUrl: String?) {
        if(videoUrl != null) {
            navigateTo(UrlNavTarget(videoUrl))
        }
    }

    /**
     * External items open the same LocalEventActivity target as event items, and a null url does
     * nothing.
     */
    override fun onExternalNewsFeedItemAction(url: String?) {
        if(url != null) {
            navigateTo(LocalEventActivity.createNavTarget(url))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            val context = context
            // This checks the permission state again instead of reading grantResults, so only an
            // actual grant notifies the view model and a denial does nothing.
            if(context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                viewModel.onLocationPermissionGranted()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Because this runs on every start, a denied permission is requested again each time the
        // fragment starts on API 23 and up.
        checkLocationPermission()
    }

    override fun onStartNewsFeedItemVideo(videoUrl: String?) {
        if (videoUrl != null) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(Uri.parse(videoUrl), "video/mp4")
            }
            // The intent starts only if some installed app can view video/mp4 at that URI, which
            // avoids ActivityNotFoundException.
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    override fun onInternalNewsFeedItemAction(inAppAction: InAppCallToAction?) {
        if(inAppAction == null) {
            return
        }

        val link = AppLink.from(inAppAction.inAppAction)

        // The host activity must be a DashboardActivity or this cast throws ClassCastException.
        appLinkHandlerProvider.get().handle(activity as DashboardActivity, link, inAppAction.values, false)
    }

    override fun navigateTo(target: NavTarget) {
        super.navigateTo(target)

        // Finishing the host removes the home screen from the back stack once the login overview
        // is opened.
        if(target is SimpleNavTarget && target.targetActivity == LoginOverviewActivity::class.java) {
            requireActivity().finish()
        }
    }

    override fun navigateTo(targetActivity: Class<out Activity>?, extras: Bundle?, transitionSettings: TransitionSettings) {
        val intent = Intent(requireActivity(), targetActivity)
        extras?.also { intent.putExtras(it) }
        // Transition settings are always attached under this fixed key, next to any
        // caller-supplied extras.
        intent.putExtra("args_transition_settings", transitionSettings)

        // The options bundle asks for an activity scene transition, and the launch goes through
        // the host activity.
        val bundle = ActivityOptions.makeSceneTransitionAnimation(requireActivity()).toBundle()
        requireActivity().startActivity(intent, bundle)
    }

    private fun checkLocationPermission() {
        val context = context
        if(context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            viewModel.onLocationPermissionGranted()
        }
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST_CODE)
        }
    }

}
