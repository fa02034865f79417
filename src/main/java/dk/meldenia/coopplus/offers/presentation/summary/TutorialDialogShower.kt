package dk.meldenia.coopplus.offers.presentation.summary

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import io.reactivex.Maybe

/**
 * Shows the tutorial dialog.
 *
 * @param firstActivation Flags whether this is the first time the stamp card was activated
 */
fun DialogPresenter.showTutorial(firstActivation: Boolean): Maybe<Unit> {
    return Maybe.defer {
        // The activity is looked up at subscribe time. With no current activity nothing is shown
        // and the Maybe completes empty.
        getActivityEngine().currentActivity?.let { activity ->
            TutorialDialog.showDialog(activity.supportFragmentManager, firstActivation)
        } ?: Maybe.empty()
    }
}
