/*
 * Hosts the dashboard screen and turns launch extras into in-app navigation. createNavTarget packs
 * a deep-link URI, a shortcut action and an in-app action into a bundle aimed at this activity.
 * onCreate (fresh start only), onNewIntent and navigateTo all feed such a bundle into
 * processArguments. processArguments tracks the deep link with Adobe MobileServices and asks a
 * DeepLinkDispatcher from the provider for a target, which then goes to navigateTo.
 */
package dk.meldenia.coopplus.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.adobe.marketing.mobile.MobileServices
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dk.meldenia.coopplus.BR
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.navigation.AppNavigator
import dk.meldenia.coopplus.core.navigation.dispatch.DeepLinkDispatcher
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.NavigationMarker
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.dashboard.base.DashboardBaseActivity
import javax.inject.Provider
import timber.log.Timber

class DashboardActivity : DashboardBaseActivity() {

    override lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    override lateinit var appNavigator: AppNavigator

    internal lateinit var viewModelProvider: Provider<DashboardViewModel>
    lateinit var appLinkResolverProvider: Provider<DeepLinkDispatcher>

    companion object navTargetFactory {

        fun createNavTarget(
            appLink: NavigationMarker? = null,
            uri: Uri? = null,
            inAppAction: InAppAction? = null,
            shortcutAction: String? = null,
        ): NavTarget {
            // Null arguments are still put into the bundle under their keys, and the CLEAR_TOP
            // flags let an existing instance receive the intent.
            return SimpleNavTarget(
                DashboardActivity::class.java,
                flags = SimpleNavTarget.Flags.CLEAR_TOP_FLAGS,
                args = bundleOf(
                    "arg_app_link" to appLink,
                    "arg.deep_link" to uri,
                    "arg.in_app_action" to inAppAction,
                    "arg.shortcut_action" to shortcutAction,
                )
            )
        }

    }

    override val navGraphResId: Int
        get() {
            return R.navigation.app_nav_graph
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, because viewModelProvider and the navigator are injected
        // fields used by the next lines.
        AndroidInjection.inject(this)

        // This runs before super.onCreate because the base onCreate assigns
        // viewModel.navController and so needs the view model in place.
        initViewModel(R.layout.dashboard_screen, BR.viewModel, viewModelProvider::get)

        super.onCreate(savedInstanceState)
        // On recreation the original intent still carries the same extras, so skipping them here
        // keeps one launch from navigating twice.
        if (savedInstanceState == null) {
            processArguments(intent.extras)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d("onNewIntent: ${intent.extras}")
        // Unlike onCreate, this runs for every new intent with no saved-state check.
        processArguments(intent.extras)
    }

    override fun navigateTo(target: NavTarget) {
        // Only an exact DashboardActivity target is unpacked in place, so navigation to this
        // screen reuses the current instance instead of starting another activity.
        if (target is SimpleNavTarget && target.activityClass == DashboardActivity::class.java) {
            processArguments(target.args)
        } else {
            super.navigateTo(target)
        }
    }

    private fun processArguments(arguments: Bundle?) {
        if (arguments == null) {
            return
        }

        Timber.d("processArguments: $arguments")

        // The deep link is tracked before resolution, so it is recorded even when the dispatcher
        // yields no target.
        arguments.getParcelable<Uri>("arg.deep_link")?.let {
            MobileServices.trackAdobeDeepLink(it)
        }

        resolveAndNavigate(arguments)

    }

    // Deep link first, then shortcut action, then in-app action.
    private fun resolveAndNavigate(args: Bundle) {
        val dispatcher = appLinkResolverProvider.get()
        // Each Elvis step runs only when the previous one is null, including when a key is present
        // but resolves to null. For example, a URI that resolveUri maps to null plus a shortcut
        // action "x" ends in resolveShortcut("x").
        val dir = args.getParcelable<Uri>("arg.deep_link")?.let {
            dispatcher.resolveUri(it)
        } ?: args.getString("arg.shortcut_action")?.let {
            dispatcher.resolveShortcut(it)
        }  ?: args.getParcelable<InAppAction>("arg.in_app_action")?.let {
            dispatcher.resolveInAppAction(it)
        }

        // When nothing resolves, no navigation happens.
        if (dir != null) {
            navigateTo(dir)
        }
    }

}
