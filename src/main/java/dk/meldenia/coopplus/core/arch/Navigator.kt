/*
 * Turns a NavTarget into an Android navigation step taken from an AppCompatActivity: going back,
 * swapping fragments inside the same activity, starting activities, or opening settings, custom
 * tabs, the store, the dialer or a video player. navigateTo tests the target kind in a fixed
 * order. It returns false only when a same-activity target lacks a fragment class or container, or
 * when no branch matches; every other branch returns true, even when no app took the intent. The
 * Navigator object forwards to the extension so callers can pass the activity as the first
 * argument.
 */
package dk.meldenia.coopplus.core.arch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import dk.meldenia.coopplus.core.navigation.target.ActivityNavTarget
import dk.meldenia.coopplus.core.navigation.target.CustomTabNavTarget
import dk.meldenia.coopplus.core.navigation.target.IntentNavTarget
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.NavTargets
import dk.meldenia.coopplus.core.navigation.target.PhoneNavTarget
import dk.meldenia.coopplus.core.navigation.target.PlayStoreNavTarget
import dk.meldenia.coopplus.core.navigation.target.SettingsNavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.navigation.target.VideoNavTarget
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.ui.web.ChromeTabsLauncher
import timber.log.Timber

@Suppress("LongMethod", "ComplexMethod")
fun AppCompatActivity.navigateTo(
        target: NavTarget,
        containerId: Int? = null,
        addToBackStack: Boolean = false,
        add: Boolean = false
): Boolean {
    val activity = this
    // Checked before any type test; this target simply acts like the back button.
    if (target == NavTargets.secondTarget) {
        activity.onBackPressed()
        return true
    } else if (target is SimpleNavTarget) {
        // A SimpleNavTarget whose activity class is the current one is shown as a fragment in
        // containerId; any other activity class is started through an intent instead.
        if (target.activityClass == activity.javaClass) {
            val fragmentClass = target.fragmentClass
            // Only debuggable builds fail here; other builds fall through to the warning and
            // return false.
            require(!(AppInfo.isDebuggable && fragmentClass != null && containerId == null)) {
                "Missing fragment container id when navigating to activity: $activity"
            }
            if (fragmentClass != null && target.fragmentClass != null && containerId != null) {

                // Identity comparison, so the flags must be that exact constant. Popping with flag
                // 0 keeps the named entry and removes only the entries above it.
                if (target.flags === SimpleNavTarget.Flags.CLEAR_SINGLE_TOP_FLAGS) {
                    // Pops the back stack down to the target fragment
                    activity.supportFragmentManager.popBackStack(
                            fragmentClass.simpleName, 0)
                }

                activity.let { activity ->
                    val fragment = target.createFragment(activity)
                    // Read before the transaction so the transition settings can see the outgoing
                    // fragment.
                    val currentFragment = activity.supportFragmentManager.findFragmentById(containerId)
                    val fragmentTransaction = activity.supportFragmentManager.beginTransaction()

                    target.transitionSettings?.applyFragmentTransition(currentFragment, fragment, fragmentTransaction)

                    // When the container already holds the target class, nothing is added or
                    // replaced, yet the transaction still commits with any back-stack entry and
                    // transition.
                    if (currentFragment?.javaClass != fragmentClass) {
                        // Adds the fragment on top, or replaces the current one
                        if (add) {
                            fragmentTransaction.add(containerId, fragment)
                        } else {
                            fragmentTransaction.replace(containerId, fragment)
                        }
                    }
                    if (addToBackStack) {
                        // Tagged with the fragment class's simple name, the same name the
                        // CLEAR_SINGLE_TOP_FLAGS pop searches for.
                        fragmentTransaction.addToBackStack(fragmentClass.simpleName)
                    }
                    // commit schedules the transaction, which the fragment manager runs later on
                    // the main thread, not before this returns.
                    fragmentTransaction.commit()
                }
            } else {
                Timber.w("Attempted to navigate to fragment without configuring fragment or container. Skipping navigation...")
                return false
            }
        } else {
            targetHandler@ run {
                val intent = target.createIntent(activity)
                // A request code starts the activity for a result; both paths build the same
                // activity options from the transition settings.
                target.requestCode?.let { requestCode ->
                    activity.startActivityForResult(intent, requestCode, target.transitionSettings?.makeActivityOptions(activity))
                } ?: activity.startActivity(intent, target.transitionSettings?.makeActivityOptions(activity))
            }
            // Window transitions are applied after the start call.
            target.transitionSettings?.applyWindowTransitions(activity)
        }
    } else if (target is ActivityNavTarget) {
        // Started with no extras and no options.
        activity.startActivity(Intent(activity, target.getActivityClass()), null)
    } else if (target == NavTargets.firstTarget) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Points at this app's own details page in system settings.
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    } else if (target is CustomTabNavTarget) {
        ChromeTabsLauncher.openUri(activity, target.uri)
    } else if (target is PlayStoreNavTarget) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(target.url))
        // An unresolvable store link is dropped silently, and true is still returned.
        if (intent.isResolvable(activity.packageManager)) {
            activity.startActivity(intent)
        }
    } else if (target is SettingsNavTarget) {
        // First tries the bare action; if nothing handles it, retries with this app's package URI
        // as data, and otherwise only logs.
        var intent = Intent(target.action)
        when {
            intent.isResolvable(activity.packageManager) -> activity.startActivity(intent)
            else -> {
                intent = Intent(target.action, Uri.fromParts("package", activity.packageName, null))
                when {
                    intent.isResolvable(activity.packageManager) -> activity.startActivity(intent)
                    else -> Timber.d("Couldn't resolve intent %s", intent)
                }
            }
        }
    } else if (target is UrlNavTarget) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(target.url))
        if (intent.isResolvable(activity.packageManager)) {
            activity.startActivity(intent)
        }
    } else if (target is PhoneNavTarget) {
        // ACTION_DIAL only pre-fills the dialer, so no call permission is needed. If no installed
        // app can handle it, nothing happens. (Not asked with resolveActivity: without a <queries>
        // entry Android 11 hides the dialer from it.)
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + target.phoneNumber)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.d("Couldn't resolve intent %s", intent)
        }
    } else if (target is IntentNavTarget) {
        // No resolve check here, so an intent no app handles makes startActivity throw
        // ActivityNotFoundException to the caller.
        target.requestCode?.let { code -> activity.startActivityForResult(target.intent, code) }
                ?: activity.startActivity(target.intent)
    } else if (target is VideoNavTarget) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The MP4 type limits the resolve check to apps that accept that type.
        intent.setDataAndType(Uri.parse(target.url), "video/mp4")
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    } else {
        return false
    }
    return true
}

/**
 * True when some installed activity matches; used by the store, settings and URL branches.
 */
private fun Intent.isResolvable(manager: PackageManager): Boolean = resolveActivity(manager) != null

/**
 * navigateTo as a plain function taking the activity first, the form its callers use.
 */
object Navigator {

    /**
     * JvmStatic lets Java call Navigator.navigateTo without going through INSTANCE.
     */
    @JvmStatic
    fun navigateTo(
            activity: AppCompatActivity,
            target: NavTarget,
            containerId: Int? = null,
            addToBackStack: Boolean = false,
            add: Boolean = false,
            // The payment flow's form: the fragment goes on the back stack together with the
            // shared-element transition its target applies, so back plays it in reverse.
            addSharedElementToBackStack: Boolean = false
    ): Boolean = activity.navigateTo(target, containerId, addToBackStack || addSharedElementToBackStack, add)
}
