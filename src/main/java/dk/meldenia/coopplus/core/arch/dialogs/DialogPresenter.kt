/*
 * Shows dialogs, date pickers and notices on whichever BaseActivity the ActivityTracker currently
 * holds. Each call passes through OverlayManager together with an Overlay built from the dialog's
 * content, and returns the Rx Single or Completable that DialogHelper produces. When no activity
 * is held, it falls back to a neutral value: DISMISS, false, a success holding null, an absent
 * Optional, or immediate completion. Several methods are aliases that forward to another with the
 * same arguments.
 */
package dk.meldenia.coopplus.core.arch.dialogs

import androidx.annotation.StringRes
import dk.meldenia.coopplus.core.arch.utils.DialogAction
import dk.meldenia.coopplus.core.arch.utils.DialogHelper
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.ButtonLabels
import dk.meldenia.coopplus.core.optional.Optional
import io.reactivex.Completable
import io.reactivex.Single
import org.threeten.bp.LocalDate

class DialogPresenter(
    // Readable as a property too, the form the extension functions use; its JVM getter keeps clear
    // of getActivityEngine below.
    @get:JvmName("activityTracker") val activityEngine: ActivityTracker,
    private val overlayManger: OverlayManager
) {

    /**
     * Accessor returning the same tracker as the property, under the usual Java getter name.
     */
    fun getActivityEngine(): ActivityTracker {
        return activityEngine
    }

    /**
     * False before any BaseActivity has been seen and after the current one is destroyed.
     */
    fun hasActivity(): Boolean {
        return activityEngine.currentActivity != null
    }

    fun showDialogAction(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveRes: Int,
        @StringRes negativeRes: Int
    ): Single<DialogAction> {
        // The overlay is built from the four resource ids.
        return overlayManger.runWithOverlaySingle(Overlay.create(titleRes, messageRes, positiveRes, negativeRes)) {
            activityEngine.currentActivity
                ?.let { activity -> DialogHelper.showActionDialog2(activity, titleRes, messageRes, positiveRes, negativeRes) }
                ?: Single.just(DialogAction.DISMISS)
        }
    }

    fun showConfirmDialog(
        title: String,
        message: CharSequence,
        confirmText: String,
        cancelText: String
    ): Single<DialogAction> {
        return overlayManger.runWithOverlaySingle(Overlay.create(title, message, confirmText, cancelText)) {
            activityEngine.currentActivity
                ?.let { activity -> DialogHelper.showTextDialog(activity, title, message, confirmText, cancelText) }
                ?: Single.just(DialogAction.DISMISS)
        }
    }

    fun showBooleanDialog(
            @StringRes titleRes: Int,
            @StringRes messageRes: Int,
            @StringRes positiveRes: Int,
            @StringRes negativeRes: Int
    ): Single<Boolean> {
        // Falls back to false, so a missing activity reads to callers as a declined confirmation.
        return overlayManger.runWithOverlaySingle(Overlay.create(titleRes, messageRes, positiveRes, negativeRes)) {
            activityEngine.currentActivity
                    ?.let { activity -> DialogHelper.confirmActionDialog(activity, titleRes, messageRes, positiveRes, negativeRes) }
                    ?: Single.just(false)
        }
    }

    /**
     * showBooleanDialog under the name the menu, dashboard and payment settings callers use.
     */
    fun showConfirmationDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveRes: Int,
        @StringRes negativeRes: Int
    ): Single<Boolean> = showBooleanDialog(titleRes, messageRes, positiveRes, negativeRes)

    fun showConfirmBooleanDialog(
        title: String,
        message: CharSequence,
        confirmText: String,
        cancelText: String
    ): Single<Boolean> {
        return overlayManger.runWithOverlaySingle(Overlay.create(title, message, confirmText, cancelText)) {
            activityEngine.currentActivity
                ?.let { activity -> DialogHelper.confirmTextDialog(activity, title, message, confirmText, cancelText) }
                ?: Single.just(false)
        }
    }

    fun pickDate(localDate: LocalDate): Single<Result<LocalDate?>> {
        // Keyed only by the date's hash, so two pickers for the same date share one overlay value.
        return overlayManger.runWithOverlaySingle(Overlay(localDate.hashCode())) {
            // With no activity, callers get a success holding null rather than an error.
            activityEngine.currentActivity
                ?.let { activity -> DialogHelper.pickDate(activity, localDate) }
                ?: Single.just(Result.success<LocalDate?>(null))
        }
    }

    fun showError(error: AppError): Completable {
        // The overlay comes from the error itself through toOverlay.
        return overlayManger.runWithOverlay(error.toOverlay()) {
            activityEngine.currentActivity
                ?.let { activity -> DialogHelper.showErrorDialog(activity, error) }
                ?: Completable.complete()
        }
    }

    /**
     * showError under the name most callers use.
     */
    fun showErrorDialog(error: AppError): Completable = showError(error)

    fun showOptionalDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveRes: Int,
        @StringRes negativeRes: Int,
        @StringRes neutralRes: Int
    ): Single<Optional<String>> {
        // The neutral label is part of this overlay, unlike the overlays of the other dialogs.
        return overlayManger.runWithOverlaySingle(Overlay.create(titleRes, messageRes, positiveRes, negativeRes, neutralRes)) {
            activityEngine.currentActivity
                ?.let { activity -> DialogHelper.showInputDialog(activity, titleRes, messageRes, positiveRes, negativeRes, neutralRes) }
                ?: Single.just(Optional.absent())
        }
    }

    fun showCompletable(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveRes: Int,
        @StringRes negativeRes: Int = 0
    ): Completable {
        // The overlay leaves out negativeRes, but DialogHelper still receives it, including the
        // default 0.
        return overlayManger.runWithOverlay(Overlay.create(titleRes, messageRes, positiveRes)) {
            activityEngine.currentActivity
                ?.let { activity -> DialogHelper.showCompletableNotice(activity, titleRes, messageRes, positiveRes, negativeRes) }
                ?: Completable.complete()
        }
    }

    /**
     * showCompletable with the negative label left at its default, the form its callers name.
     */
    fun showCompletableWithDefaults(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveRes: Int
    ): Completable = showCompletable(titleRes, messageRes, positiveRes)

    /**
     * buttonText falls back to ButtonLabels.okLabel when omitted.
     */
    fun showMessage(title: String, message: String, buttonText: String = ButtonLabels.okLabel): Completable {
        return overlayManger.runWithOverlay(Overlay.create(title, message, buttonText)) {
            activityEngine.currentActivity
                ?.let { activity -> DialogHelper.showTextNotice(activity, title, message, buttonText) }
                ?: Completable.complete()
        }
    }
}
