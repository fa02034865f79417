/*
 * Shows a Hint on the current BaseActivity through OverlayManager after a 150 ms wait; unlike
 * DialogPresenter, it fails with NoActivityException when no activity is held.
 */
package dk.meldenia.coopplus.core.arch.dialogs

import dk.meldenia.coopplus.core.ui.hintview.Hint
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class HintManager(
    private val activityEngine: ActivityTracker,
    private val overlayManger: OverlayManager
) {

    fun showHint(hint: Hint): Completable {
        return overlayManger.runWithOverlay(Overlay.create(hint)) {
            // activity.showHint is called while this chain is built, but its Completable is
            // subscribed only after the timer, which runs on Rx's computation scheduler by
            // default.
            activityEngine.currentActivity
                ?.let { activity ->
                    // Short delay, then the hint from the current activity
                    Completable.timer(150, TimeUnit.MILLISECONDS)
                        .andThen(activity.showHint(hint))
                }
                ?: Completable.error(NoActivityException(hint))
        }
    }

    /**
     * The message includes the hint's string form.
     */
    class NoActivityException(hint: Hint) : RuntimeException("No activity available. Skipping: $hint")
}
