/*
 * Tracks whether any activity of the app is started and exposes this as a boolean stream that
 * starts at false. start registers lifecycle callbacks that count started activities. The count
 * rising from 0 pushes true and falling back to 0 pushes false, so observers and isInForeground
 * see only those transitions. Activities started before start is called are not counted.
 */
package dk.meldenia.coopplus.core.services

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class ForegroundTracker(private val application: Application) {

    /** Observes foreground state transitions.  */
    fun observeForeground() = foregroundSubject.hide()

    /** Starts the tracker.  */
    fun start() {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /** Determines whether the tracked application is currently in the foreground.  */
    fun isInForeground() = foregroundSubject.value == true

    /**
     * Started but not yet stopped activities; e.g. A starts (0→1, foreground), B starts (2), A
     * stops (1), B stops (0, background).
     */
    private var activityCount = 0
    private val foregroundSubject = BehaviorSubject.createDefault(false)
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // nothing to do
        }

        override fun onActivityStarted(activity: Activity) {
            if (activityCount == 0) {
                Timber.i("Application has transitioned into foreground")

                // The value check keeps the same state from being emitted twice in a row.
                if (foregroundSubject.value == false) foregroundSubject.onNext(true)
            }

            activityCount++
        }

        override fun onActivityResumed(activity: Activity) {
            // nothing to do
        }

        override fun onActivityPaused(activity: Activity) {
            // nothing to do
        }

        override fun onActivityStopped(activity: Activity) {
            activityCount--

            if (activityCount == 0) {
                Timber.i("Application has transitioned into background")

                if (foregroundSubject.value == true) foregroundSubject.onNext(false)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            // nothing to do
        }

        override fun onActivityDestroyed(activity: Activity) {
            // nothing to do
        }

    }
}
