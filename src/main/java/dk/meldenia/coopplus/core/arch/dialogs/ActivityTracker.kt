/*
 * Keeps a reference to the latest BaseActivity seen through the application's activity lifecycle
 * callbacks, so code without an activity of its own can reach one. Create, start and resume events
 * each make a BaseActivity current, and destroying that same activity clears it. register must run
 * before currentActivity holds anything.
 */
package dk.meldenia.coopplus.core.arch.dialogs

import android.app.Activity
import android.app.Application
import android.os.Bundle
import dk.meldenia.coopplus.core.arch.BaseActivity
import timber.log.Timber

class ActivityTracker {

    /**
     * Public to read, written only by the callbacks; other activity types never replace a
     * BaseActivity that is already held.
     */
    var currentActivity: BaseActivity? = null
        private set

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is BaseActivity) {
                    currentActivity = activity
                }
                // Warns only when no BaseActivity is held at all, for example when a plain
                // Activity is the first one created.
                if (currentActivity == null) {
                    logUnexpectedActivity(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                if (activity is BaseActivity) {
                    currentActivity = activity
                }
                if (currentActivity == null) {
                    logUnexpectedActivity(activity)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                if (activity is BaseActivity) {
                    currentActivity = activity
                }
                if (currentActivity == null) {
                    logUnexpectedActivity(activity)
                }
            }

            // Pause and stop keep the reference, so a backgrounded activity stays current until it
            // is destroyed or replaced.
            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                // Identity check, so destroying an older activity leaves a newer current one in
                // place.
                if (currentActivity === activity) {
                    currentActivity = null
                }
            }
        })
    }

    private fun logUnexpectedActivity(activity: Activity) {
        Timber.w("Current activity should always be a BaseActivity, but it's a ${activity::class}")
    }
}
